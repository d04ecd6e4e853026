/*
 * Supplies a RecyclerView with gift rows taken from a list the caller passes in, inflating
 * content_homegiftlist for each row. The adapter keeps that list itself and reads it by position
 * and size. Each ViewHolder copies an item's two texts and image into its row and remembers the
 * item, so a tap anywhere on the row hands that item to the ItemListener given at construction.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.adapterhdv;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaren.scratchandwinmoney.earnonlinemoney.R;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.DataHomeModel;

import java.util.ArrayList;

public class AdapterHDVHomegifts extends RecyclerView.Adapter<AdapterHDVHomegifts.ViewHolder> {
    ArrayList<DataHomeModel> mValues;
    Context mContext;
    /**
     * May be null; taps are then ignored.
     */
    protected ItemListener mListener;

    public AdapterHDVHomegifts(Context context, ArrayList<DataHomeModel> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.content_homegiftlist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataHomeModel item = mValues.get(position);
        holder.setData(item);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public interface ItemListener {
        void onGiftItemClick(DataHomeModel item);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView, textView2;
        public ImageView imageView;
        public CardView cardView;
        public RelativeLayout relativeLayout;
        /**
         * Replaced on every bind, so a recycled row reports the item it shows now, not the one it
         * was created for.
         */
        DataHomeModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row, not only its image or text, receives the tap.
            itemView.setOnClickListener(this);
            textView = itemView.findViewById(R.id.fragment_reward_gift_card_tv);
            textView2 = itemView.findViewById(R.id.totalreward);
            imageView = itemView.findViewById(R.id.fragment_reward_gift_card_iv);

        }

        public void setData(DataHomeModel item) {
            this.item = item;
            textView.setText(item.text);
            textView2.setText(item.text2);
            // A size set through this overload is in scaled pixels (sp).
            textView2.setTextSize(12);
            // drawable holds a resource id, not a bitmap.
            imageView.setImageResource(item.drawable);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onGiftItemClick(item);
            }
        }
    }
}
