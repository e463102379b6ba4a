/*
 * Shows every sensor in the given list as one row of the row layout, filling its name, vendor,
 * version, type, range, resolution, power and minimum delay. Each row click reaches the holder's
 * onClick, which passes the row's layout position to the listener attached during binding. That
 * listener opens SensorActivity with the position as a string extra named "sensor". The adapter
 * keeps the list reference it was given, so later changes to that list show up only when rows are
 * rebound.
 */
package com.garrerix.simreader.Adapter;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.simreader.R;
import com.garrerix.simreader.SensorActivity;

import java.util.List;

public class MySensorAdapter extends RecyclerView.Adapter<MySensorAdapter.ViewHolder> {

    private Context mContext;
    private List<Sensor> sensorList;

    // Constructor
    public MySensorAdapter(Context mContext, List<Sensor> sensorList) {
        this.mContext = mContext;
        this.sensorList = sensorList;
    }
    // View Holder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView nameTxt,vendorTxt,versionTxt,typeTxt,maxTxt,resolutionTxt,powerTxt,minTxt;

        private ItemClickListener itemClickListener;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameTxt = itemView.findViewById(R.id.nameTxt);
            vendorTxt = itemView.findViewById(R.id.vendorTxt);
            versionTxt = itemView.findViewById(R.id.versionTxt);
            typeTxt = itemView.findViewById(R.id.typeTxt);
            maxTxt = itemView.findViewById(R.id.maxTxt);
            resolutionTxt = itemView.findViewById(R.id.resolutionTxt);
            powerTxt = itemView.findViewById(R.id.powerTxt);
            minTxt = itemView.findViewById(R.id.minTxt);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current place in the layout at click time, not the
            // position captured when the row was bound.
            itemClickListener.onItemClick(v,getLayoutPosition());
        }

        public void setItemClickListener (ItemClickListener itemClickListener){
            this.itemClickListener = itemClickListener;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public MySensorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MySensorAdapter.ViewHolder holder, final int position) {

        // Numbering starts at one, so position 0 with a sensor named "Accel" shows "1. Accel".
        holder.nameTxt.setText((position+1)+". "+sensorList.get(position).getName());
        holder.vendorTxt.setText("Vendor: "+sensorList.get(position).getVendor());
        holder.versionTxt.setText("Version: "+sensorList.get(position).getVersion());
        holder.typeTxt.setText("Type: "+sensorList.get(position).getType());
        holder.maxTxt.setText("MaxRange: "+sensorList.get(position).getMaximumRange());
        holder.resolutionTxt.setText("Resolution: "+sensorList.get(position).getResolution());
        holder.powerTxt.setText("Power: "+sensorList.get(position).getPower());
        holder.minTxt.setText("MinDelay: "+sensorList.get(position).getMinDelay());

        // A recycled holder gets a new listener on every bind, replacing the one from its previous
        // row.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, SensorActivity.class);
                // This position is the click-time layout position, sent as text, so the fourth row
                // sends "3".
                intent.putExtra("sensor", String.valueOf(position));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return sensorList.size();
    }

}
