/*
 * Fills a grid of home-screen shortcut cells, each a text label with a square icon that is scaled
 * to a quarter of the screen width. The constructor's mode picks one string array for the labels,
 * and onBindViewHolder uses the same mode to pick the matching icon array, indexed by the same
 * position. Before an icon is attached to its label, zoomDrawable (which calls drawableToBitmap)
 * rasterises it and resizes it. A tap on a label is passed to the registered OnItemClickListener
 * with the holder's adapter position.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;

public class HomeTypeAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * Mode given to the constructor. 1 selects team_type_tsr with typeImgs2, 3 selects team_um
     * with typeImgsUM, and any other value selects team_type with typeImgs. Any value above 0 also
     * gives the labels a white background.
     */
    private int inttype;
    private String[] types;
    /**
     * Icons are paired with labels by index, so entry i must be the icon for label i of the chosen
     * string array, and the array needs at least as many entries as that string array.
     */
    private int[] typeImgs = {R.mipmap.home_type_sale, R.mipmap.icon_meirifupan, R.mipmap.home_type_testcenter, R.mipmap.team_guide_homepage, R.mipmap.home_type_class, R.mipmap.home_type_bbzx,R.mipmap.home_type_speechcraft, R.mipmap.icon_home_task};
    private int[] typeImgsUM = {R.mipmap.home_type_sale, R.mipmap.icon_meirifupan, R.mipmap.home_type_testcenter, R.mipmap.team_guide_homepage, R.mipmap.home_type_class,  R.mipmap.home_type_bbzx,R.mipmap.home_type_speechcraft};
    private int[] typeImgs2 = {R.mipmap.home_type_sale, R.mipmap.icon_meirifupan, R.mipmap.team_guide_homepage, R.mipmap.home_type_class, R.mipmap.home_btn_xunlian, R.mipmap.icon_khgl, R.mipmap.home_type_speechcraft,R.mipmap.map_guide_homepage, R.mipmap.icon_home_task};

    public HomeTypeAdapter(Context context, int type) {
        this.context = context;
        this.inttype = type;

        // The item count comes from this array, so the mode fixed here also fixes how many cells
        // are shown.
        if (type == 1) {
            this.types = context.getResources().getStringArray(R.array.team_type_tsr);
        } else if (type == 3) {
            this.types = context.getResources().getStringArray(R.array.team_um);
        } else {
            this.types = context.getResources().getStringArray(R.array.team_type);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_home_typerecycler, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.type.setText(this.types[position]);
        BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.home_type_class).getWidth();
        // Each icon becomes a square one quarter of the screen wide. On a 1080 px wide screen that
        // is 270 × 270, whatever the icon's own aspect ratio.
        int with = ScreenUtil.getScreenWidth(this.context) / 4;
        Drawable drawable = null;
        // Uses the same mode tests as the constructor, so that the icon set and the label set
        // always match.
        if (   this.inttype == 1) {
            drawable = zoomDrawable(this.context.getResources().getDrawable(this.typeImgs2[position]), with,with);
        } else {
            if (this.inttype == 3)
                drawable = zoomDrawable(this.context.getResources().getDrawable(this.typeImgsUM[position]), with,with);
            else
                drawable = zoomDrawable(this.context.getResources().getDrawable(this.typeImgs[position]), with,with);
        }
        // Attaches the scaled icon to the label through the shared text-drawable helper, so the
        // icon and text are drawn within one TextView.
        TextDrawableUtil.settingTextDrawableTwo(this.context, viewHolder.type, drawable, 2);
    }

    public int getItemCount() {
        return this.types.length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds only the label view. Clicks are registered on that label, not on the whole item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView count;
        private TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
            this.type = (TextView) itemView.findViewById(R.id.item_home_type);
            this.count = (TextView) itemView.findViewById(R.id.unread_msg_number);
            if (HomeTypeAdapter.this.inttype > 0) {
                this.type.setBackgroundColor(HomeTypeAdapter.this.context.getResources().getColor(R.color.white));
            }

            this.type.setOnClickListener(this);
            // Sets the label width to a quarter of the screen, the same value used for the icon
            // size, so that the icon fits the cell.
            ViewGroup.LayoutParams params = this.type.getLayoutParams();
            params.width = ScreenUtil.getScreenWidth(HomeTypeAdapter.this.context) / 4;
            this.type.setLayoutParams(params);
        }

        public void onClick(View v) {
            if (HomeTypeAdapter.this.mOnItemClickListener != null) {
                // getAdapterPosition gives the position at click time. It is
                // RecyclerView.NO_POSITION (-1) if the holder is no longer bound to an item.
                HomeTypeAdapter.this.mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Resizes to exactly w × h by scaling each axis on its own, so the aspect ratio is not kept.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h){
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable); // drawable 轉換成 bitmap
        Matrix matrix = new Matrix(); // 創建操作圖片用的 Matrix 物件
        // For example, an icon of 144 × 96 scaled to 270 × 270 gives scaleWidth 1.875 and
        // scaleHeight 2.8125.
        float scaleWidth = ((float)w / width); // 計算縮放比例
        float scaleHeight = ((float)h / height);
        matrix.postScale(scaleWidth, scaleHeight); // 設置縮放比例
        // Copies the whole source bitmap through the scale matrix, and the filter flag smooths the
        // result. For the example above, the new bitmap is 270 × 270.
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0,0, width, height, matrix, true); // 建立新的 bitmap ，其內容是對原 bitmap 的縮放後的圖
        return new BitmapDrawable(null, newbmp); // 把 bitmap 轉換成 drawable 並return
    }

    /**
     * Draws the drawable at its intrinsic size onto a new bitmap, so that a drawable of any type
     * can be resized as pixels.
     */
    private Bitmap drawableToBitmap(Drawable drawable)
    {
        int width = drawable.getIntrinsicWidth(); // 取 drawable 的宽
        int height = drawable.getIntrinsicHeight(); // 取 drawable 的高
        // An opaque drawable needs no alpha channel, so it uses RGB_565 at 2 bytes per pixel
        // instead of 4 bytes.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565; // 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config); // 建立对应尺寸的 bitmap
        Canvas canvas = new Canvas(bitmap); // 建立對應 bitmap 的畫布
        // Without these bounds the drawable would draw into its existing bounds, which might not
        // cover the bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas); // 把 drawable 内容画到画布中
        return bitmap;
    }
}
