/*
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter, which is not served here: one row per child
 * of the options' location, in key order, each child's values set onto a new model through its
 * setters (key "Username" through setUsername), kept up to date while it listens.
 */
package com.firebase.ui.database;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirebaseRecyclerOptions<T> options;
    private final List<T> models = new ArrayList<>();
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };
    private boolean listening;

    public FirebaseRecyclerAdapter(@NonNull FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (!listening) {
            listening = true;
            options.query.addChangeListener(reload);
            load();
        }
    }

    public void stopListening() {
        listening = false;
        options.query.removeChangeListener(reload);
    }

    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);

    private void load() {
        models.clear();
        for (Object value : options.query.childValues()) {
            if (value instanceof Map) {
                models.add(toModel((Map<?, ?>) value));
            }
        }
        // Each change rebuilds the whole list and calls notifyDataSetChanged, where FirebaseUI
        // reports each child's insertion, change, removal or move with the matching notifyItem
        // call.
        notifyDataSetChanged();
    }

    private T toModel(Map<?, ?> values) {
        try {
            T model = options.modelClass.getDeclaredConstructor().newInstance();
            for (Method method : options.modelClass.getMethods()) {
                if (method.getParameterTypes().length != 1) {
                    continue;
                }
                for (Map.Entry<?, ?> entry : values.entrySet()) {
                    if (method.getName().equalsIgnoreCase("set" + entry.getKey()) && entry.getValue() != null) {
                        method.invoke(model, convert(entry.getValue(), method.getParameterTypes()[0]));
                    }
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't make a " + options.modelClass.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
        }
        return value;
    }
}
