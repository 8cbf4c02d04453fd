/*
 * Main screen: takes a number typed into a text field and opens Showji with it in the TestNum
 * extra. Before that it checks that external storage is mounted, the field is not empty and it has
 * at most 15 characters. Reset clears the field. The Back key asks for confirmation before
 * finishing, and the options menu offers an About dialog and an exit that kills the process.
 */
package com.calnelix.ji;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import net.youmi.android.AdManager;

public class ji extends Activity {
	private Button mybutton = null;
	private Button btnReset = null;
	
	private EditText EditText_num = null; 
	
	// 初始化广告平台（应用ID、应用密钥、刷新间隔、测试模式、版本）
	static {
		// Runs once when the class loads, before any onCreate of this screen.
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false, "1.0");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		mybutton = (Button) findViewById(R.id.btnSearch);
		btnReset=(Button)findViewById(R.id.btnReset);
		//--------------------------------
		EditText_num=(EditText)findViewById(R.id.editText_num);
		EditText_num.setText("");
		
		mybutton.setOnClickListener(new myButtonListener());
		btnReset.setOnClickListener(new btnResetListener());
		
	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for Back consumes the key, so the screen closes only through the dialog's
		// positive button; the negative button just dismisses the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 根据返回键，弹出对话框
			new AlertDialog.Builder(this).setTitle("退出") // 设置标题
					.setMessage("确定退出程序吗？")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							ji.this.finish();
						}

					}).show();
		} else {
			// Every other key gets the default handling.
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * Finishing this screen ends the whole process, along with any other screens in it. A screen
	 * destroyed only to be recreated, as on rotation, leaves the process running.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if(isFinishing())android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 and 1 here are the cases handled in onOptionsItemSelected.
		menu.add(Menu.NONE, 0, 0, "关于").setIcon(
				android.R.drawable.ic_menu_info_details);
		menu.add(Menu.NONE, 1, 1, "退出").setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);

		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		boolean res = false;
		switch (item.getItemId()) {

		case 0:
			new AlertDialog.Builder(this).setTitle("关于").setMessage(R.string.app_about)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {

						}
					}).show();
			res = true;
			break;
		case 1:
			// Kills the process directly without finishing the screen.
			android.os.Process.killProcess(android.os.Process.myPid());
			res = true;
			break;
		}
		// Stays false for any item id other than 0 or 1.
		return res;
	}

	
	class btnResetListener implements View.OnClickListener {
		public void onClick(View v) {
			 EditText_num.setText(""); //清空文本框
		}
		
	}
	
	class myButtonListener implements View.OnClickListener {
		public void onClick(View v) {
			String strTestNum=EditText_num.getText().toString();
			
			// The storage check comes first, so an unmounted card is reported even when the field
			// is empty.
			if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				Toast.makeText(getApplicationContext(), "无SD卡或不可用，请检查！", Toast.LENGTH_SHORT).show();
			}
			else if(strTestNum!=null && ! "".equals(strTestNum))
			{
				// Longer input is refused; Showji would use only its last four digits anyway.
				if(strTestNum.length()>15)
				{
					Toast.makeText(getApplicationContext(), "输入数字太大，仅输入后4位即可！", Toast.LENGTH_SHORT).show();
				}
				else
				{
					//-------------------传递测试参数到下一个结果显示界面-------------------
					Intent intent = new Intent();
					intent.setClass(ji.this, Showji.class);
					intent.putExtra("TestNum",strTestNum);
					startActivity(intent);
				}
			}//end if-else判定
			else
			{
				Toast.makeText(getApplicationContext(), "请先输入数字", Toast.LENGTH_SHORT).show();
			}//输入空判定
		}//onclick end //查询按钮事件
		
	}//button function event listener end 
		
		
}//end of all
