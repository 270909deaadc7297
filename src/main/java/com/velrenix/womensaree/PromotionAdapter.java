/*
 * Grid adapter that shows promotion entries from PromotionManager, with one icon and one name per
 * cell. Inflated cells are reused through a view holder kept in the view's tag, and a shake
 * animation is replayed each time a cell is bound.
 */
package com.velrenix.womensaree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.appkit.helper.PromotionManager;
import com.valdezo.photosuit.R;

import java.util.List;

public class PromotionAdapter extends BaseAdapter {
    
    private Context context;
    private List<PromotionManager.PromoItem> items;
    /**
     * Zero means no colour was set, so a colour value of 0 cannot be applied through setTextColor.
     */
    private int textColor = 0;

    public PromotionAdapter(Context context, List<PromotionManager.PromoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PromotionManager.PromoItem getItem(int i) {
        return items.get(i);
    }

    /**
     * Returns this so it can be chained after the constructor. The colour is applied only when a
     * cell is first inflated, so it must be set before the grid builds its views.
     */
    public PromotionAdapter setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids depend only on position and list size, e.g. position 0 of 3 items gives 4. They stay
        // stable only while the list itself does not change.
        return position + items.size() + 1L;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        final LayoutInflater vi =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = vi.inflate(R.layout.gridview_item_fromotion, null);
            holder = new ViewHolder();

            holder.textView = (TextView) view.findViewById(R.id.text_view_prom);
            if (textColor != 0) {
                holder.textView.setTextColor(textColor);
            }
            holder.imageView = (ImageView) view.findViewById(R.id.image_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A fresh animation is loaded and started on every bind, recycled cells included, so
        // scrolling restarts the shake.
        Animation animation=AnimationUtils.loadAnimation(context, R.anim.shake);
        view.clearAnimation();
            view.setAnimation(animation);
            animation.start();

        PromotionManager.loadImage(items.get(position).iconUrl, holder.imageView);

        holder.textView.setText(items.get(position).name);
        return view;
    }

    class ViewHolder {
        public ImageView imageView;
        public TextView textView;
    }
}
