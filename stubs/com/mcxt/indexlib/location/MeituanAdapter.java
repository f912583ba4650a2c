// Stand-in for com.mcxt.indexlib (location.MeituanAdapter): the city rows. The row layout is the
// app's; the city name goes into its TextView with id "tvCity" (looked up in the app's package).
package com.mcxt.indexlib.location;

import android.content.Context;

import java.util.List;

public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {
    private final int tvCityId;

    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
        tvCityId = context.getResources().getIdentifier("tvCity", "id", context.getPackageName());
    }

    @Override
    public void convert(ViewHolder holder, MeiTuanBean cityBean) {
        holder.setText(tvCityId, cityBean.getCity());
    }
}
