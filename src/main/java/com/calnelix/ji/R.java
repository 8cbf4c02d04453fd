package com.calnelix.ji;

public final class R {
    public static final class attr {
        /**  表示AdView的背景颜色 
         */
        public static final int backgroundColor = 0x7f010000;
        /**  表示AdView的背景透明度 
         */
        public static final int backgroundTransparent = 0x7f010002;
        /**  表示AdView广告语颜色 
         */
        public static final int textColor = 0x7f010001;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int TableLayout01=0x7f060008;
        public static final int TableRow01=0x7f060009;
        public static final int TableRow02=0x7f06000c;
        public static final int TableRow03=0x7f06000f;
        public static final int adView=0x7f060007;
        public static final int btnReset=0x7f060005;
        public static final int btnSearch=0x7f060006;
        public static final int btnback=0x7f060013;
        public static final int btncopy=0x7f060014;
        public static final int btnsms=0x7f060015;
        public static final int editText_num=0x7f060003;
        public static final int line05=0x7f060012;
        public static final int line1=0x7f060000;
        public static final int line2=0x7f060002;
        public static final int line3=0x7f060004;
        public static final int line4=0x7f060016;
        public static final int test_exp=0x7f060011;
        public static final int test_jx=0x7f06000e;
        public static final int test_num=0x7f06000b;
        public static final int testexp=0x7f060010;
        public static final int testjx=0x7f06000d;
        public static final int testnum=0x7f06000a;
        public static final int textView1=0x7f060001;
        public static final int warning=0x7f060017;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int showlayout=0x7f030001;
    }
    public static final class raw {
        public static final int dbjx=0x7f040000;
    }
    public static final class string {
        public static final int app_about = 0x7f050001;
        public static final int app_name = 0x7f050000;
        public static final int strBtnQuery=0x7f050004;
        public static final int strBtnReset=0x7f050003;
        public static final int strWarning=0x7f05000c;
        public static final int strhint=0x7f050005;
        public static final int testback=0x7f050009;
        public static final int testcopy=0x7f05000a;
        public static final int testexp=0x7f050008;
        public static final int testjx=0x7f050007;
        public static final int testnum=0x7f050006;
        public static final int testsms=0x7f05000b;
        public static final int textView1=0x7f050002;
    }
    public static final class styleable {
        /** Attributes that can be used with a net_youmi_android_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #net_youmi_android_AdView_backgroundColor com.calnelix.ji:backgroundColor}</code></td><td> 表示AdView的背景颜色 </td></tr>
           <tr><td><code>{@link #net_youmi_android_AdView_backgroundTransparent com.calnelix.ji:backgroundTransparent}</code></td><td> 表示AdView的背景透明度 </td></tr>
           <tr><td><code>{@link #net_youmi_android_AdView_textColor com.calnelix.ji:textColor}</code></td><td> 表示AdView广告语颜色 </td></tr>
           </table>
           @see #net_youmi_android_AdView_backgroundColor
           @see #net_youmi_android_AdView_backgroundTransparent
           @see #net_youmi_android_AdView_textColor
         */
        public static final int[] net_youmi_android_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.calnelix.ji.R.attr#backgroundColor}
          attribute's value can be found in the {@link #net_youmi_android_AdView} array.

          <p>表示AdView的背景颜色
          @attr name com.calnelix.ji:backgroundColor
        */
        public static final int net_youmi_android_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.calnelix.ji.R.attr#backgroundTransparent}
          attribute's value can be found in the {@link #net_youmi_android_AdView} array.

          <p> 表示AdView的背景透明度
          @attr name com.calnelix.ji:backgroundTransparent
        */
        public static final int net_youmi_android_AdView_backgroundTransparent = 2;
        /**
          <p>This symbol is the offset where the {@link com.calnelix.ji.R.attr#textColor}
          attribute's value can be found in the {@link #net_youmi_android_AdView} array.

          <p> 表示AdView广告语颜色
          @attr name com.calnelix.ji:textColor
        */
        public static final int net_youmi_android_AdView_textColor = 1;
    }


}
