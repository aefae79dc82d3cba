/*
 * Draggable overlay window, kept as one process-wide instance, showing a four-column grid of
 * NativeCallItems. Tapping an item sends its tag and parameter as an async job on the "flight"
 * bus. The settings fragment fills the list with setNativeCalls and sets the show flag.
 * addDevToolView then attaches the view to the application's WindowManager, and removeDevToolView
 * detaches it. Dragging moves the window by updating the same layout params.
 */
package ctrip.android.flight.view.debug.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.flight.bus.FlightBusObject;

import java.util.ArrayList;
import java.util.List;

/**
 *  浮层
 *  包含RecyclerView
 *
 */
public class RNCallNativeDevToolFloat extends FrameLayout {

    /**
     * Created from the first context passed to getInstance; later calls ignore their context
     * argument.
     */
    private static RNCallNativeDevToolFloat instance;
    private List<NativeCallItem> nativeCalls;
    private RecyclerView recyclerView;
    private NativeCallAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private FlightBusObject busObject;
    private float touchOffsetX;
    private float touchOffsetY;
    private float rawX;
    private float rawY;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private boolean devToolAdded = false;
    private boolean devToolShouldShow = false;
    private Context context;

    //不能new
    private RNCallNativeDevToolFloat(@NonNull Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.rn_call_native_dev_tool_layout, null);
        // initData must run before initViews, because the adapter is built around the nativeCalls
        // list created there.
        initData();
        initViews(view);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    //在Fragment中拿
    public static RNCallNativeDevToolFloat getInstance(Context context) {
        if (instance == null){
            instance = new RNCallNativeDevToolFloat(context);
        }
        return instance;
    }

    public void setNativeCalls(List<NativeCallItem> calls){
        // The list is refilled in place rather than replaced, because the adapter holds this same
        // list object; a new list would leave the grid showing the old items.
        nativeCalls.clear();
        nativeCalls.addAll(calls);
        adapter.notifyDataSetChanged();
    }

    public void setDevToolViewShouldShow(boolean shouldShow){
        devToolShouldShow = shouldShow;
    }

    public boolean isDevToolViewShouldShow(){
        return devToolShouldShow;
    }

    public void addDevToolView(){
        // Nothing happens unless the show flag is set. An already attached view is removed first,
        // because WindowManager.addView fails for a view that is already added.
        if(devToolShouldShow) {
            if (devToolAdded){
                windowManager.removeView(instance);
            }
            windowManager.addView(instance, layoutParams);
            devToolAdded = true;
        }
    }
    public void removeDevToolView(){
        if(devToolAdded){
            windowManager.removeView(instance);
            devToolAdded = false;
        }
    }

    /**
     * 初始化view
     */
    private void initViews(View view) {
        //添加dev tool view to windowManager , 可以在其他应用层上面
        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window is full width and 500 pixels high, anchored top-left, so the params' x and y
        // are screen offsets that dragging can set directly.
        layoutParams.height = 500;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Above API 24 the window type is TYPE_PHONE; otherwise it is TYPE_TOAST.
        if (Build.VERSION.SDK_INT > 24) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // NOT_FOCUSABLE leaves key input with the window below. NOT_TOUCH_MODAL lets touches
        // outside the overlay reach other windows.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.RGBA_8888;

        //bind views
        recyclerView = (RecyclerView) view.findViewById(R.id.rn_call_native_dev_tool_recyclerview);
        adapter = new NativeCallAdapter(context, nativeCalls);
        layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration());

        adapter.setItemClickListener(new NativeCallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is the index the adapter stored at bind time, which selects the
                // matching entry in nativeCalls.
                callNative(nativeCalls.get(position));
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        nativeCalls = new ArrayList<>();
        busObject = new FlightBusObject("flight");
    }

    /**拖拽
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取相对屏幕的坐标，以屏幕左上角为原点
        rawX = event.getRawX();
        // The raw vertical coordinate is shifted up by 25 pixels before the window position is
        // derived from it.
        rawY = event.getRawY() - 25;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获取相对View的坐标，即以此View左上角为原点
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                updateViewPosition();
                touchOffsetY = touchOffsetX = 0;
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so the move and up events also arrive here.
        return true;
    }

    /**更新悬浮球控件位置
     */
    private void updateViewPosition() {
        //更新浮动窗口位置参数
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);  //刷新显示
    }

    /**
     * @param call item点击，发送rn请求
     */
    private void callNative(NativeCallItem call) {
        // The bus path is "flight/rn/" plus the item tag; for example, tag "abc" becomes
        // "flight/rn/abc". The item's JSON parameter is passed unchanged.
        busObject.doAsyncDataJob(null, "flight/rn/" + call.getTag(), null, call.getParam(), null);
    }

    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration{

        private int spacing = 3;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = spacing;
            outRect.bottom = spacing;
            // Items in the first column (positions 0, 4, 8, ...) get no left gap; all others get 3
            // px on the left. Every item gets 3 px below, matching the four-column grid.
            if(parent.getChildLayoutPosition(view) % 4 == 0){
                outRect.left = 0;
            }
        }
    }
}
