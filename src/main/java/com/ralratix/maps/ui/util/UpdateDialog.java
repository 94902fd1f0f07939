/*
 * Builds the content view of an update dialog: it inflates the layout once, loads a GIF into it
 * and adds a row of buttons. The builder-style methods return this so they can be chained, and
 * getView hands the finished view to whatever shows it. Every button sends its click through
 * onClick, which reads the button's tag as a position and passes it to the one listener stored by
 * the last addButton or addButtons call.
 */
package com.ralratix.maps.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.ralratix.maps.model.dto.ProductItem;
import com.ralratix.maps.model.utils.FilePathUtils;
import com.map.gta.R;

import java.util.List;

public class UpdateDialog implements View.OnClickListener {

    private View dialogView;
    private Context context;
    private ButtonListener listener;

    public UpdateDialog(Context context) {
        this.context = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
    }

    private Button createButton(String text, int position) {
        // Each button comes from its own inflation of the item layout; it is detached from its
        // inflated parent because a view can have only one parent, and it is added to the dialog
        // row next.
        Button button = LayoutInflater.from(context).inflate(R.layout.item_button, null)
                .findViewById(R.id.buttonDialog);

        ViewGroup parent = (ViewGroup) button.getParent();
        if (parent != null)
            parent.removeView(button);


        button.setText(text);
        // The tag holds the position that onClick later passes to the listener.
        button.setTag(position);
        button.setOnClickListener(this);
        return button;
    }

    public View getView() {
        return dialogView;
    }

    public UpdateDialog loadGif(String gif) {
        ImageView imageView = dialogView.findViewById(R.id.imageViewGif);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBarGif);

        // Paths that are not URLs point into the app's assets
        String path = gif;
        if (!path.startsWith("http")) {
            path = "file:///android_asset/" + path;
        }
        Glide.with(context)
                .asGif()
                .load(path)
                .listener(new RequestListener<GifDrawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // The spinner is hidden only on success and stays visible if loading
                        // fails; returning false lets Glide still set the drawable.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
        return this;
    }

    public UpdateDialog addButton(String price, ButtonListener listener) {
        LinearLayout linearLayout = dialogView.findViewById(R.id.linearLayoutBuyButtons);
        // Example: a non-empty price gives two buttons, the price at position 0 and Cancel at 1;
        // when FilePathUtils.isEmpty reports the price empty, no buttons are added but the
        // listener is still stored.
        if (!FilePathUtils.isEmpty(price)) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.addView(createButton(price, 0));
            linearLayout.addView(createButton(context.getString(R.string.cancel), 1));
        }
        this.listener = listener;
        return this;
    }

    public UpdateDialog addButtons(List<ProductItem> itemList, ButtonListener listener) {
        LinearLayout linearLayout = dialogView.findViewById(R.id.linearLayoutBuyButtons);
        // Example: three products get positions 0, 1 and 2 and Cancel gets 3, so Cancel's position
        // equals the list size; a null or empty list leaves the row untouched.
        if (itemList != null && itemList.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < itemList.size(); i++) {
                linearLayout.addView(createButton(itemList.get(i).getButtonTitle(), i));
            }
            linearLayout.addView(createButton(context.getResources().getString(R.string.cancel), itemList.size()));
        }
        // Replaces any earlier listener, so one listener serves every button added so far.
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set.
        if (listener != null) {
            // Unboxes the Integer tag that createButton set.
            int position = (int) v.getTag();
            listener.onButtonClick(position);
        }
    }

    public interface ButtonListener {
        void onButtonClick(int position);
    }
}
