/*
 * Feeds rows of MapItem into MainHolder views. createHolder inflates the row layout and gives each
 * holder the shared typeface. bind then sets the item's image, title and click target on that
 * holder. The list and listener come from the constructor, and the adapter only reads them.
 */
package com.ralratix.maps.ui.activities.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralratix.maps.model.dto.MapItem;
import com.map.gta.R;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} for the items in the main screen
 */
public class MainAdapter extends RecyclerView.Adapter<MainHolder> {

    //region Variables

    private List<MapItem> items;
    /**
     * Called with the MapItem of the card that was tapped. Each holder receives it again on every
     * bind.
     */
    private ItemClickListener listener;

    /**
     * Loaded once from assets in the constructor and shared by every holder, so the font file is
     * not read again for each row.
     */
    private Typeface typeface;

    //endregion

    //region Constructor

    public MainAdapter(List<MapItem> items,
                       Context context,
                       ItemClickListener listener) {
        super();

        this.items = items;
        this.listener = listener;

        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/items.ttf");
    }

    //endregion

    //region Interface

    public interface ItemClickListener {

        /**
         * Called when an item has been clicked
         *
         * @param item clicked
         */
        void onItemClick(MapItem item);
    }

    //endregion

    //region RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows whatever the caller's list holds at
        // the moment of the call.
        return items.size();
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(MainHolder mainHolder, int i) {
        bind(mainHolder, i);
    }

    //endregion

    //region Private methods

    /**
     * Binds a map to the holder
     *
     * @param holder {@link MainHolder}
     * @param pos    int
     */
    public void bind(MainHolder holder, int pos) {
        // The listener is attached again on every bind, so a recycled holder always clicks through
        // to the item at its current position rather than the one it showed before.
        holder.loadImage(items.get(pos).getImage());
        holder.setTitle(items.get(pos).getTitle());
        holder.bindClickListener(listener, items.get(pos));
    }

    /**
     * Creates a {@link MainHolder}
     *
     * @param parent view
     * @param type   required
     * @return {@link MainHolder}
     */
    public MainHolder createHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_element, parent, false);
        // inflate uses attachToRoot false because RecyclerView attaches the row view itself.
        // Passing parent still lets the row's layout params apply.
        return new MainHolder(view, typeface, parent.getContext());
    }

    //endregion

}
