/*
 * Shows toasts in two ways. The direct methods run on the caller's thread and reuse one text toast
 * through initToast, or one image toast for showToastWithImg and showStatusView. The
 * context-taking show/showCenter/showDefineToast methods instead post a Message to a lazily
 * created handler on the main looper. That handler builds the toast and also overwrites the shared
 * text toast field. hideToast drops any queued messages, discards the handler and cancels the
 * shared text toast.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseApplication;

/**
 *
 * @desc: Toast帮助类，避免多次创建Toast
 */
public class ToastUtils {
	/**
	 * 常规
	 */
	public static final int WHAT_NORMAL = 11;

	/**
	 * 中间呈现Toast
	 */
	public static final int WHAT_CENTER = 12;

	/**
	 * 自定义Toast布局
	 */
	public static final int WHAT_DEFINE = 13;

	/**
	 * Created on first use by sendHandler and set back to null by hideToast. The context given at
	 * creation is kept until then.
	 */
	private static MyHandler handler;
	private static Toast toast;
	private static Toast iconToast;

	/**
	 * One Toast is reused so rapid calls replace the text instead of queueing new toasts. The
	 * handler's text toasts also go into this field, so later calls update the one created last.
	 */
	private static Toast initToast(CharSequence text, int length) {
		if (toast == null) {
			toast = Toast.makeText(BaseApplication.getContext(), text, length);
		} else {
			toast.setText(text);
			toast.setDuration(length);
		}
		return toast;
	}

	/**
	 * 多次点击 不隐藏
	 * 
	 * @param text
	 */
	public static void showShort(CharSequence text) {
		initToast(text, Toast.LENGTH_SHORT).show();
	}

	public static void showShort(int resId) {
		// The text is read through BaseApplication's resources, so no caller context is needed.
		CharSequence text = BaseApplication.getAppResources().getText(resId);
		initToast(text, Toast.LENGTH_SHORT).show();

	}

	/**
	 * 多次点击 隐藏
	 * 
	 * @param text
	 */

	public static void showLong(CharSequence text) {
		initToast(text, Toast.LENGTH_LONG).show();
	}

	public static void showLong(int resId) {
		CharSequence text = BaseApplication.getAppResources().getText(resId);
		initToast(text, Toast.LENGTH_LONG).show();

	}

	public static void show(CharSequence text, int length) {
		initToast(text, length).show();
	}

	public static void show(Context context, int resId, int length) {
		CharSequence text = context.getResources().getText(resId);
		initToast(text, length).show();
	}

	/**
	 * 带图显示的Toast
	 * @param msg
	 * @return
	 */
	public static Toast showToastWithImg(String msg, int resId) {

		// iconToast is shared with showStatusView, and its view is replaced on every call.
		if (iconToast == null) {
			iconToast = new Toast(BaseApplication.getContext());
		}
		LayoutInflater inflater = LayoutInflater.from(BaseApplication.getContext());
		View v = inflater.inflate(R.layout.toast_custom, null);
		TextView noticeText = v.findViewById(R.id.toast_custom_tv);

		if (TextUtils.isEmpty(msg)) {
			msg = "";
		}
		noticeText.setText(msg);
		ImageView iv = v.findViewById(R.id.toast_custom_iv);
		// Only a positive resource id shows the image; 0 or a negative id hides it and leaves just
		// the text.
		if(resId>0){
			iv.setVisibility(View.VISIBLE);
			iv.setImageResource(resId);
		}else{
			iv.setVisibility(View.GONE);
		}
		iconToast.setView(v);
		iconToast.setGravity(Gravity.CENTER, 0, 0);
		iconToast.show();
		return iconToast;
	}

	public static Toast showStatusView(String msg,boolean isSuccess) {
		if (iconToast == null) {
			iconToast = new Toast(BaseApplication.getContext());
		}
		LayoutInflater inflater = LayoutInflater.from(BaseApplication.getContext());
		View v = inflater.inflate(R.layout.toast_success_view, null);
		TextView noticeText = v.findViewById(R.id.id_tv_loading_dialog_text);
		if (TextUtils.isEmpty(msg)) {
			msg = "";
		}
		noticeText.setText(msg);
		ImageView iv = v.findViewById(R.id.iv_toast_icon);
		if(isSuccess){
			iv.setImageResource(R.mipmap.toast_show_success);
		}else{
			iv.setImageResource(R.mipmap.toast_show_error);
		}
		iconToast.setView(v);
		iconToast.setGravity(Gravity.CENTER, 0, 0);
		// showStatusView always sets the short duration. showToastWithImg never sets one, so it
		// shows with whatever duration iconToast already has.
		iconToast.setDuration(Toast.LENGTH_SHORT);
		iconToast.show();
		return iconToast;
	}

	public static void show(Context context, String msg)
	{
		if (context == null)
		{
			return;
		}
		// A null context or null/empty text silently shows nothing. Valid text is posted, so the
		// toast appears on the main thread even when called from another thread.
		if (TextUtils.isEmpty(msg))
		{
			return;
		}
		sendHandler(context, msg, WHAT_NORMAL);
	}

	public static void show(Context context, int resId)
	{
		if (context == null)
		{
			return;
		}
		String msg = context.getString(resId);
		show(context, msg);
	}

	public static void showCenter(String msg)
	{
		showCenter(BaseApplication.getContext(), msg);
	}

	public static void showCenter(Context context, String msg)
	{
		if (context == null)
		{
			return;
		}
		if (TextUtils.isEmpty(msg))
		{
			return;
		}
		sendHandler(context, msg, WHAT_CENTER);
	}

	public static void showCenter(Context context, int resId)
	{
		if (context == null)
		{
			return;
		}
		String msg = context.getString(resId);
		showCenter(context, msg);
	}

	/**
	 * 显示自定义效果的Toast对话框
	 *
	 * @param context
	 *            上下文对象
	 * @param imgRes
	 *            显示的图标图片资源
	 * @param msg
	 *            显示的文本消息
	 */
	public static void showDefineToast(Context context, int imgRes, String msg)
	{
		if (context == null)
		{
			return;
		}
		// The call is dropped only when both the image and the text are missing; either one alone
		// is enough to show the toast.
		if (imgRes <= 0 && TextUtils.isEmpty(msg))
		{
			return;
		}
		sendHandler(context, imgRes, msg, WHAT_DEFINE);
	}

	/**
	 * 隐藏提示信息
	 *
	 */
	public static void hideToast() {
		if (handler != null) {
			handler.removeMessages(WHAT_NORMAL);
			handler.removeMessages(WHAT_CENTER);
			handler.removeMessages(WHAT_DEFINE);
			// Only messages still queued are removed. The next send creates a new handler, which
			// picks up that call's context.
			handler = null;
		}

		// Only toast is cancelled; an iconToast already showing stays visible.
		if (toast != null) {
			toast.cancel();
		}
	}

	private static class MyHandler extends Handler
	{
		public Context mContext;

		public MyHandler(Context context)
		{
			super(Looper.getMainLooper());
			// The handler always runs on the main looper, and it keeps the application context
			// rather than the given one.
			mContext = context.getApplicationContext();
		}

		public MyHandler(Context context, Looper looper)
		{
			super(looper);
			// This constructor keeps the context exactly as passed and uses the given looper.
			mContext = context;
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case WHAT_NORMAL:
					String normalText = (String) msg.obj;
					// The toast is offset downward from the top by a third of the screen height.
					// Example: a height of 1920 puts it 640 px below the top.
					int height = DisplayUtil.getScreenHeight(mContext) / 3;
					// A fresh makeText toast replaces the shared field, so later initToast calls
					// update this one.
					toast = Toast.makeText(mContext, normalText, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.TOP, 0, height);
					toast.show();
					break;
				case WHAT_CENTER:
					String centerText = (String) msg.obj;
					toast = Toast.makeText(mContext, centerText, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					break;
				case WHAT_DEFINE:
					// arg1 and obj carry the image id and the text as packed by the four-argument
					// sendHandler.
					int imgRes = msg.arg1;
					String txt = (String) msg.obj;
					// A toast of its own: the shared text toast must keep makeText's view for setText.
					Toast defineToast = new Toast(mContext);
					LinearLayout ll = new LinearLayout(mContext);
					ll.setOrientation(LinearLayout.VERTICAL);
					// The padding is in raw pixels, while setTextSize(15) below is in sp, the
					// TextView default unit.
					ll.setPadding(20, 20, 20, 20);
					ImageView img = new ImageView(mContext);
					img.setImageResource(imgRes);
					TextView txtView = new TextView(mContext);
					txtView.setText(txt);
					txtView.setTextSize(15);
					txtView.setTextColor(Color.WHITE);
					txtView.setGravity(Gravity.CENTER);
					ll.addView(img);
					ll.addView(txtView);
					ll.setGravity(Gravity.CENTER);
					ll.setBackgroundResource(R.drawable.m_utils_record_bg);
					int defineHeight = DisplayUtil.getScreenHeight(mContext) / 3;
					defineToast.setView(ll);
					defineToast.setGravity(Gravity.TOP, 0, defineHeight);
					defineToast.show();
					break;
				default:
					break;
			}
		}
	}

	private static void sendHandler(Context context, int imgRes, String txt, int what)
	{
		if (handler == null)
		{
			handler = new MyHandler(context);
		}
		// obtainMessage takes a Message from the system pool, bound to this handler, so
		// sendMessage needs no separate target.
		Message message = handler.obtainMessage(what);
		message.arg1 = imgRes;
		message.obj = txt;
		handler.sendMessage(message);
	}

	private static void sendHandler(Context context, String msg, int what)
	{
		if (handler == null)
		{
			handler = new MyHandler(context);
		}
		Message message = handler.obtainMessage(what);
		message.obj = msg;
		handler.sendMessage(message);
	}

	public static void showDoubleLineToastInCenter(Context context,String row1,String row2)
	{
		// A new Toast on each call, separate from toast and iconToast, so hideToast does not cancel
		// it.
		Toast toast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout customToastLayout = (LinearLayout) inflater.inflate(R.layout.m_utils_toast_layout, null);
		TextView toastRow1=customToastLayout.findViewById(R.id.m_utils_row1_text_tv);
		TextView toastRow2=customToastLayout.findViewById(R.id.m_utils_row2_text_tv);
		// Row 2 is shown only when it has text. Row 1 is always set, even if it is empty.
		if(!TextUtils.isEmpty(row2)){
			toastRow2.setText(row2);
			toastRow2.setVisibility(View.VISIBLE);
		}else{
			toastRow2.setVisibility(View.GONE);
		}
		toastRow1.setText(row1);
		toast.setView(customToastLayout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}



}
