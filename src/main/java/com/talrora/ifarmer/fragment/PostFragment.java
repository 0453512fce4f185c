/*
 * Shows the posts stored under "ifarmer/Post" in the Firebase Realtime Database as a list of
 * cards, with the newest at the top. onCreateView builds the reversed list, points myRef at the
 * path and then calls poststart. poststart binds a FirebaseRecyclerAdapter that maps each child to
 * PostModel and fills a card's title, description and image. Tapping a card's image opens
 * ImageActivity with its address, and the floating button opens PostActivity. The adapter listens
 * for data from poststart until onDestroyView.
 */
package com.talrora.ifarmer.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talrora.ifarmer.R;
import com.talrora.ifarmer.activity.ImageActivity;
import com.talrora.ifarmer.activity.PostActivity;
import com.talrora.ifarmer.model.PostModel;
import com.squareup.picasso.Picasso;

public class PostFragment extends Fragment {
    FloatingActionButton fab_post;
    FirebaseDatabase database ;
    DatabaseReference myRef;
    /**
     * Can hold null if frag_post has no id_rvpost, which is why onCreateView checks it before
     * configuring it.
     */
    private RecyclerView iv_rvpost;
    private LinearLayoutManager postLayoutManager;
    String image_url;
    Intent imageurl;
    FirebaseRecyclerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_post,container,false);

        postLayoutManager=new LinearLayoutManager(getActivity());
        // Reverse layout together with stack-from-end puts the last child in query order at the
        // top, and the list opens at that end.
        postLayoutManager.setReverseLayout(true);
        postLayoutManager.setStackFromEnd(true);

        iv_rvpost=(RecyclerView)view.findViewById(R.id.id_rvpost);
        if (iv_rvpost!=null){
            iv_rvpost.setHasFixedSize(true);
            iv_rvpost.setLayoutManager(postLayoutManager);
        }
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference().child("ifarmer/Post");
        // Keeps a local copy of this path in sync even while no listener is attached, so the list
        // can fill from that copy.
        myRef.keepSynced(true);
        fab_post=(FloatingActionButton)view.findViewById(R.id.fab);
        fab_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),PostActivity.class);
                startActivity(intent);
            }
        });
        // Must run after myRef and iv_rvpost are assigned, because poststart builds its query from
        // myRef and attaches the adapter to iv_rvpost.
        poststart();
        return view;
    }


    public void poststart(){
        // Without an explicit order, the query returns children in key order, and the reversed
        // layout then shows that order upside down.
        FirebaseRecyclerOptions options = new FirebaseRecyclerOptions.Builder<PostModel>().setQuery(myRef,PostModel.class).build();
        adapter= new FirebaseRecyclerAdapter<PostModel,PostViewHolder>(options) {
            @NonNull
            @Override
            public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sell, parent, false);
                return new PostViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull PostViewHolder holder, int position, @NonNull PostModel model) {
                holder.setTitle(model.getTitle());
                holder.setDesc(model.getDesc());
                // setImage is the call that assigns holder.iv_image, so it must stay before the
                // listener is attached on the next line.
                holder.setImage(getActivity().getApplicationContext(),model.getImage());
                holder.iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the model bound to this position when the listener was set, so
                        // each card opens its own image.
                        image_url=model.getImage();
                        imageurl= new Intent(getActivity().getApplication(),ImageActivity.class);
                        imageurl.putExtra("image_url",image_url);
                        startActivity(imageurl);
                    }
                });
            }
        };
        // Starts receiving database events before the adapter is attached; the matching
        // stopListening is in onDestroyView.
        adapter.startListening();
        iv_rvpost.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Started in onCreateView, so it stops with the view; a new view starts a new adapter.
        adapter.stopListening();
    }


    /**
     * Looks up its text views on every set call; only the image view is kept in a field, for the
     * click listener.
     */
    public static class PostViewHolder extends RecyclerView.ViewHolder{

        View v_post;
        ImageView iv_image;

        public PostViewHolder(View v_post) {
            super(v_post);
            this.v_post=v_post;
        }

        public void setTitle(String title){
            TextView iv_title=(TextView)v_post.findViewById(R.id.id_title);
            iv_title.setText(title);
        }


        public void setDesc(String desc){
            TextView iv_desc=(TextView)v_post.findViewById(R.id.id_desc);
            iv_desc.setText(desc);

        }

        public void setImage(Context ctx , String image){
             iv_image = (ImageView)v_post.findViewById(R.id.id_image);
            Picasso.get().load(image).into(iv_image);

        }
    }


}
