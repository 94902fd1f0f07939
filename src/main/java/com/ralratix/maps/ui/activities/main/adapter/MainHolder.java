/*
 * Holds one row of the main list: a card, an image loaded by URL and a title drawn in the typeface
 * the adapter supplies. The adapter calls loadImage, setTitle and bindClickListener on each bind.
 */
package com.ralratix.maps.ui.activities.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralratix.maps.model.dto.MapItem;
import com.map.gta.R;
import com.squareup.picasso.Picasso;

/**
 * Class to represent a {@link RecyclerView.ViewHolder}
 */
class MainHolder extends RecyclerView.ViewHolder {

    //region Variables
    @BindView(R.id.cardViewElement)
    CardView cvElement;
    /**
     * Shows the item's image, which loadImage fills in.
     */
    @BindView(R.id.imageViewElement)
    ImageView ivElement;
    @BindView(R.id.textViewElement)
    TextView tvElement;

    /**
     * Context passed to Picasso on every image load.
     */
    private Context context;
    //endregion

    //region Constructor

    MainHolder(View view, Typeface typeface, Context context) {
        super(view);
        // The views must be bound before tvElement receives the typeface. The binding fails if the
        // row layout lacks any of the three ids.
        ButterKnife.bind(this, view);

        this.context = context;

        tvElement.setTypeface(typeface);
    }

    //endregion

    //region Public methods

    /**
     * Sets up the click listener for the holder
     *
     * @param clickListener listener
     * @param item          clicked
     */
    void bindClickListener(MainAdapter.ItemClickListener clickListener, MapItem item) {
        // The click target is the whole card. The lambda captures item, so each bind replaces it
        // with the current row's entry.
        cvElement.setOnClickListener(v -> clickListener.onItemClick(item));
    }

    /**
     * Loads the image of the element
     *
     * @param image url
     */
    void loadImage(String image) {
        // Picasso fetches the URL and sets the result into ivElement when it arrives, so the image
        // can appear after the title.
        Picasso.with(context)
                .load(image)
                .into(ivElement);
    }

    /**
     * Sets the text of the holder
     *
     * @param title of the item
     */
    void setTitle(String title) {
        tvElement.setText(title);
    }

    //endregion
}
