/*
 * Shows six cards and starts a separate activity when one is tapped. onCreateView inflates the
 * layout, looks up each card and registers the fragment as the one click listener, so onClick must
 * tell the cards apart by view id. The started activities get no data; each intent only names its
 * target class.
 */
package com.talrora.ifarmer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.BuyActivity;
import com.talrora.ifarmer.activity.ComingActivity;
import com.talrora.ifarmer.activity.DealersActivity;
import com.talrora.ifarmer.activity.GovtActivity;
import com.talrora.ifarmer.activity.WantActivity;

public class CommodityFragment extends Fragment implements View.OnClickListener {

    /**
     * Bound in onCreateView and null until then. Every tap on these cards is routed back to
     * onClick.
     */
    CardView iv_buy, iv_ifarmerdata, iv_govtdata, iv_want, iv_dealers, iv_adservice;
    /**
     * Reused for each launch, so it only holds the last intent started.
     */
    Intent intent;
    public String category_name;

    public CommodityFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_commodity, container, false);

        iv_govtdata = view.findViewById(R.id.id_govtdata);
        iv_ifarmerdata = view.findViewById(R.id.id_ifarmerdata);
        iv_buy = view.findViewById(R.id.id_buy);
        iv_want = view.findViewById(R.id.id_want);
        iv_dealers = view.findViewById(R.id.id_dealers);
        iv_adservice = view.findViewById(R.id.id_adservice);

        // All six cards share this listener. A card left out here would do nothing when tapped.
        iv_govtdata.setOnClickListener(this);
        iv_ifarmerdata.setOnClickListener(this);
        iv_buy.setOnClickListener(this);
        iv_want.setOnClickListener(this);
        iv_dealers.setOnClickListener(this);
        iv_adservice.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {

        // An id with no matching case falls through the switch, and nothing is launched.
        switch (v.getId()) {
            case R.id.id_govtdata:
                intent = new Intent(getActivity(), GovtActivity.class);
                startActivity(intent);
                break;
            // The id_ifarmerdata and id_adservice cards both open ComingActivity. The other four
            // cards each open their own activity.
            case R.id.id_ifarmerdata:
                intent = new Intent(getActivity(), ComingActivity.class);
                startActivity(intent);
                break;
            case R.id.id_buy:
                intent = new Intent(getActivity(), BuyActivity.class);
                startActivity(intent);
                break;
            case R.id.id_want:
                intent = new Intent(getActivity(), WantActivity.class);
                startActivity(intent);
                break;
            case R.id.id_dealers:
                intent = new Intent(getActivity(), DealersActivity.class);
                startActivity(intent);
                break;
            case R.id.id_adservice:
                intent = new Intent(getActivity(), ComingActivity.class);
                startActivity(intent);
                break;
        }
    }
}
