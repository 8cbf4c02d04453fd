/*
 * Shows the fortune entry for a number passed in by the search screen. onCreate reduces the
 * number's last four digits modulo 80 with GetjxNumber. It opens the table file through
 * openDatabase, which first copies it from the raw resource to external storage when the file is
 * absent. It then fills three text views from the first matching row. The database is closed
 * before onCreate ends, so the copy and SMS buttons later rebuild their text from the views, not
 * from the database.
 */
package com.calnelix.ji;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Showji extends Activity { 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        //-----------------------------  
        setContentView(R.layout.showlayout);  
        
        //-----------------------------
        Intent MyIntent=getIntent(); 
        // The key "TestNum" must match the extra that ji puts on the intent.
        String Test_num=MyIntent.getStringExtra("TestNum");
        
        //----------------Init 控件------------------- 
        TextView mytextview_num=(TextView)this.findViewById(R.id.test_num);
        TextView mytextview_jx=(TextView)this.findViewById(R.id.test_jx);
        TextView mytextview_exp=(TextView)this.findViewById(R.id.test_exp);
        Button btnback=(Button)this.findViewById(R.id.btnback);
        Button btncopy=(Button)this.findViewById(R.id.btncopy);
        Button btnsms=(Button)this.findViewById(R.id.btnsms);
        //-----------------------------------
        SQLiteDatabase mydb=openDatabase();
        // openDatabase returns null on any failure, such as unusable external storage. Returning
        // here skips the query and the button listeners, and finish closes the screen.
        if(mydb==null)
        {
        	Toast.makeText(getApplicationContext(), "无SD卡或不可用，请检查！", Toast.LENGTH_SHORT).show();
        	finish();
        	return;
        }
        // The remainder is compared as text, so "13812345678" looks up jx_num '78'.
        String strsql="select * from tjx where jx_num='"+Integer.toString(GetjxNumber(Test_num))+"'";
        Cursor mycursor=mydb.rawQuery(strsql, null);
    	// Only the first matching row is read. With no match, the three views keep whatever the
    	// layout gave them.
    	if(mycursor.getCount()>0)
    	{
    		mycursor.moveToFirst();
    		mytextview_num.setText(Test_num); //显示测试返回
    		mytextview_jx.setText(mycursor.getString(mycursor.getColumnIndex("jx_exp"))); //显示吉凶说明 
    		mytextview_exp.setText(mycursor.getString(mycursor.getColumnIndex("jx_exp1"))+"\n"+mycursor.getString(mycursor.getColumnIndex("jx_exp2")));	//显示详细解释
    	}
    	// Closing here is possible because nothing after onCreate queries the database again.
    	mycursor.close();
    	mydb.close();
        
        //----------------设置事件------------------- 
    	btnback.setOnClickListener(new fnbtnbackClick());//gotoback
    	btncopy.setOnClickListener(new fnbtncopyClick());//复制结果
    	btnsms.setOnClickListener(new fnbtnsmsClick());//短信分享   
    }
    
    /**
     * Only the last four characters count. For "13812345678" it keeps "5678", and 5678 % 80 = 78.
     * Input of four or fewer characters is parsed whole, so "37" gives 37.
     */
    private int GetjxNumber(String jx_number)//求当前号码的余数（吉凶宝典中的自然排号）
	{
		int number=0;
		final int Jxcount=80;//吉凶宝典总数
		//------------------------------
		String s_last4=jx_number; 
		if(jx_number.length()>4)s_last4=jx_number.substring(jx_number.length()-4, jx_number.length());
		//-----------------------------
		int i_last4=Integer.parseInt(s_last4);

		number=i_last4%Jxcount;//取余
   		//---------------------------- 

		return number;
	}
    
	/**
	 * Builds the path <external storage>/calnelix/dbjx.db, copies the bundled dbjx resource there
	 * on first use, and opens that file.
	 */
	private SQLiteDatabase openDatabase() 
	{ 	 
		SQLiteDatabase sql_db = null;     
		try 
		{       
			String DATABASE_PATH = "calnelix";      
			String DATABASE_FILENAME = "dbjx.db"; 
			
			//-----------------------------
        	File SDPATH = Environment.getExternalStorageDirectory();
        	DATABASE_PATH=SDPATH.getPath()+"/"+DATABASE_PATH+"/";
        	DATABASE_FILENAME =DATABASE_PATH+DATABASE_FILENAME;
			File dbp=new File(DATABASE_PATH);//如果文件夹不存在就建立一个文件夹
       		// The folder must exist before FileOutputStream can create the database file inside
       		// it.
       		if(!dbp.exists())dbp.mkdir();
       		//-----------------------------
       		File dbp2=new File(DATABASE_FILENAME);//如果db不存在，则从资源中导入
       		// An existing file is reused as is; the resource is copied only when the file is
       		// missing.
       		if(!dbp2.exists())
       		{
       			InputStream is = getResources().openRawResource(R.raw.dbjx); 
            	FileOutputStream fos = new FileOutputStream(DATABASE_FILENAME); 
            	byte[] buffer = new byte[8192]; 
            	int count = 0;  
            	try
            	{
            	// read returns -1 at end of stream, which ends the loop; each pass writes only the
            	// count bytes actually read.
            	while ((count = is.read(buffer)) > 0) 
            	{     
            		fos.write(buffer, 0, count);  
            	}      
            	}
            	catch (Exception ex)
            	{
            		// Removing the partial file makes the next call copy again, instead of opening
            		// a truncated database.
            		dbp2.delete();//不留下不完整的db
            		throw ex;
            	}
            	finally
            	{
            	// Both streams are closed whether the copy succeeded or threw.
            	fos.close();       
            	is.close();              
            	}
       		}
        
			//--------------------------------------------------  
			
			sql_db=SQLiteDatabase.openOrCreateDatabase(DATABASE_FILENAME, null);
		} 
		catch (Exception ex) 
		{
		}
    	// Any exception from building the path, copying or opening is caught above, so the result
    	// is null and onCreate shows the storage message.
    	return sql_db; 
	 }
		
	class fnbtnbackClick implements View.OnClickListener 
	{
		public void onClick(View v) 
		{
			// Finishing returns to the search screen that started this one.
			Showji.this.finish();
		}
	}
    
    class fnbtncopyClick implements View.OnClickListener 
	{
		public void onClick(View v) 
		{
			
			//---------------------
			TextView mytextview_num=(TextView)findViewById(R.id.test_num);
	        TextView mytextview_jx=(TextView)findViewById(R.id.test_jx);
	        TextView mytextview_exp=(TextView)findViewById(R.id.test_exp);
	        
	        // The text comes from what the views show, including layout defaults when no row
	        // matched.
	        String strclip="测试号码："+ mytextview_num.getText().toString()+"\n测试结果："+mytextview_jx.getText().toString()+"\n吉凶谏语："+mytextview_exp.getText().toString();
	        ClipboardManager clip=(android.text.ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
	        clip.setText(strclip);//加入到Android的剪贴版
	        //---------------------
	        Toast.makeText(getApplicationContext(), "测试结果已复制到剪贴板！", Toast.LENGTH_SHORT).show();
	        //---------------------
		}
	}
    
    class fnbtnsmsClick implements View.OnClickListener 
	{
		public void onClick(View v) 
		{
	        TextView mytextview_num=(TextView)findViewById(R.id.test_num);
	        TextView mytextview_jx=(TextView)findViewById(R.id.test_jx);
	        TextView mytextview_exp=(TextView)findViewById(R.id.test_exp);
	        
	        String strsms="测试号码："+ mytextview_num.getText().toString()+"\n测试结果："+mytextview_jx.getText().toString()+"\n吉凶谏语："+mytextview_exp.getText().toString();
	        // "smsto:" with no recipient lets the user pick one; the "sms_body" extra pre-fills
	        // the message with the same text the copy button builds.
	        Uri uri = Uri.parse("smsto:");   
	        Intent it = new Intent(Intent.ACTION_SENDTO, uri);   
	        it.putExtra("sms_body", strsms);   
	        startActivity(it); 
	        //--------------------- 
		}
	}
}
