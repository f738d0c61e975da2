/*
 * A focusable vertical card built in code: an image of 200 by 112 pixels above three text lines,
 * each filled through its own setter.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** A video card: picture, title, a line such as the play count, and the fitness index. */
public class AlbumItemView extends LinearLayout {
    private final ImageView imageView;
    private final TextView titleText;
    private final TextView otherDesText;
    private final TextView fitnessIndexText;

    public AlbumItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setFocusable(true);
        setBackgroundResource(R.drawable.btn_bg);
        // Padding, like the image size, is in raw pixels and is not scaled for density.
        setPadding(8, 8, 8, 8);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(200, 112));
        // The lines stack in the order added: title, description, fitness index.
        titleText = addText(context);
        otherDesText = addText(context);
        fitnessIndexText = addText(context);
    }

    private TextView addText(Context context) {
        TextView text = new TextView(context);
        // Every line takes the shared text colour resource.
        text.setTextColor(getResources().getColor(R.color.text));
        addView(text);
        return text;
    }

    public void setAlbumTitle(String title) {
        titleText.setText(title);
    }

    public void setOtherDes(String des) {
        otherDesText.setText(des);
    }

    public void setFitnessIndex(String index) {
        // The value is formatted into the fitness_index string resource, which takes one argument.
        fitnessIndexText.setText(getContext().getString(R.string.fitness_index, index));
    }

    public void displayImage(String url, DisplayImageOptions options) {
        // Loads through the ImageLoader singleton, which must be initialised first; options set
        // caching and placeholders.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
