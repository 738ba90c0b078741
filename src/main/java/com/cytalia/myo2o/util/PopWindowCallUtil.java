/*
 * Shows a centred full-screen popup with a title and a list of entries, and opens the dialer for
 * the entry tapped. callPop inflates the layout, binds the list through PopWindowCallUtilAdapter
 * and builds a new PopupWindow on each call. Tapping an entry dials its number and dismisses the
 * popup.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.PopWindowCallUtilAdapter;

import java.util.List;

public class PopWindowCallUtil {
    Context context;
    private PopWindowChoose chooser;
    private String title;
    private ListView pop_call_list;
    private TextView pop_call_title;
    private View popView;
    PopupWindow pop;
    private PopWindowCallUtilAdapter adapter;
    List<String> list;

    public PopWindowCallUtil(Context context, PopWindowChoose chooser, String title, List<String> list) {
        this.context = context;
        this.chooser = chooser;
        this.title = title;
        this.list = list;
    }

    public void callPop(View parent) {
        LayoutInflater lay = LayoutInflater.from(context);
        popView = lay.inflate(R.layout.pop_call_util, null);
        pop_call_list = (ListView) popView.findViewById(R.id.lv_pop);
        pop_call_title = (TextView) popView.findViewById(R.id.popwindow_warning_title);
        pop_call_title.setText(title);
        pop = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        adapter = new PopWindowCallUtilAdapter(list,context);
        pop_call_list.setAdapter(adapter);
        pop_call_list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dial the number that follows the ':' in the entry
                Uri uri = Uri
                        .parse("tel:"+list.get(position).substring(list.get(position).indexOf(":")+1));
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                context.startActivity(it);
                pop.dismiss();
            }
        });
        // Being focusable and having a background drawable lets outside touches and the back key
        // close the popup; the transparent background keeps the layout's own look.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // These override the wrap-content sizes given to the constructor, so the popup fills its
        // window.
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
