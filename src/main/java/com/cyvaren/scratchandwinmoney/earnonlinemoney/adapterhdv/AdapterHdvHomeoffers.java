/*
 * Supplies a RecyclerView with offer cards from a caller-owned list, inflating
 * content_homeofferslist for each row. The adapter keeps that list and reads it by position and
 * size. Each ViewHolder rounds its card once when it is created and, on each bind, fills in two
 * texts, an icon and a card background from the item. It then keeps the item so a tap on the row
 * reaches the ItemListener's onItemClick.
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

public class AdapterHdvHomeoffers extends RecyclerView.Adapter<AdapterHdvHomeoffers.ViewHolder>{
    ArrayList<DataHomeModel> mValues;
    Context mContext;
    /**
     * May be null; taps are then ignored.
     */
    protected ItemListener mListener;

    public  AdapterHdvHomeoffers (Context context, ArrayList<DataHomeModel> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.content_homeofferslist, parent, false);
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
        void onItemClick(DataHomeModel item);
    }

    public   class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView,textView2;
        public ImageView imageView;
        public CardView cardView;
        public RelativeLayout relativeLayout;
        /**
         * Updated on each bind so a recycled row reports its current item.
         */
        DataHomeModel item;

        public  ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textView = itemView.findViewById(R.id.textView);
            textView2 = itemView.findViewById(R.id.textView2);
            imageView = itemView.findViewById(R.id.imageView);
            cardView=itemView.findViewById(R.id.cardView);
            // Runs once per holder rather than per bind, because the radius does not depend on the
            // item.
            cardView.setRadius(8);

        }

        public void setData(DataHomeModel item) {
            this.item = item;
            textView.setText(item.text);
            textView2.setText(item.text2);
            // Size is in scaled pixels (sp).
            textView2.setTextSize(12);
            imageView.setImageResource(item.drawable);
            // The background comes from a second resource id, drawable2, separate from the icon in
            // drawable.
            cardView.setBackgroundResource(item.drawable2);

        }

        @Override
        public void onClick(View v) {
            if(mListener!= null){
                mListener.onItemClick(item);
            }
        }
    }
}
