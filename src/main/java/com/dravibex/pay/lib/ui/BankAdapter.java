/*
 * Supplies the cells of the bank grid on the payment screen, one per entry in
 * PaymentView.bankImages. Each cell is a vertical LinearLayout holding an image and a fee label.
 * The image comes from the bank's resource name and the text from the owning PaymentView's
 * feeLabels at the same position. ResultCallback installs the adapter only after it has filled
 * feeLabels.
 */
package com.dravibex.pay.lib.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.util.BitmapLoader;

public final class BankAdapter extends BaseAdapter
{

    /**
     * Used to build new cell views and to convert dp to pixels.
     */
    private Context context;
    /**
     * Source of feeLabels, read each time a cell is bound.
     */
    private PaymentView owner;

    public BankAdapter(PaymentView view, Context context1)
    {
        super();
        owner = view;
        context = context1;
    }

    /**
     * Count follows bankImages, so feeLabels needs at least as many entries or getView throws
     * IndexOutOfBoundsException; ResultCallback adds three, and the third (the real amount) is
     * never shown here.
     */
    public final int getCount()
    {
        return PaymentView.bankImages.length;
    }

    /**
     * Returns the position itself, boxed, since the grid needs no separate item objects.
     */
    public final Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        LinearLayout linearlayout;
        // A recycled cell already holds the image at child 0 and the text at child 1, so only a
        // new cell needs its children built; binding below relies on that child order.
        if(view == null)
        {
            linearlayout = new LinearLayout(context);
            // Vertical, so the text sits under the image.
            linearlayout.setOrientation(LinearLayout.VERTICAL);
            ImageView imageview = new ImageView(context);
            // 50 by 50 dp with 5 dp padding on each side, so CENTER_CROP fills the remaining 40 by
            // 40 dp area.
            AbsListView.LayoutParams layoutparams = new AbsListView.LayoutParams(ViewFactory.dpToPx(50, context), ViewFactory.dpToPx(50, context));
            imageview.setLayoutParams(layoutparams);
            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageview.setPadding(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
            TextView textview = new TextView(context);
            LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textview.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), 0);
            textview.setTextColor(ViewFactory.BLACK);
            textview.setLayoutParams(layoutparams1);
            linearlayout.addView(imageview);
            linearlayout.addView(textview);
        } else
        {
            linearlayout = (LinearLayout)view;
        }
        ((ImageView)linearlayout.getChildAt(0)).setImageDrawable(BitmapLoader.loadBitmapFromResource(PaymentView.bankImages[i]));
        // Position 0 shows the total with the BIDV fee and position 1 the total with the Oceanbank
        // fee, matching the order in which ResultCallback adds the labels.
        TextView textview1 = (TextView)linearlayout.getChildAt(1);
        textview1.setText(owner.feeLabels.get(i));
        return linearlayout;
    }
}
