/*
 * Shows the AI assistant's statistics on three tab buttons. loadData first asks for the logged-in
 * user's shop. That reply triggers a statistics request for tab 1 with today's day, unless it
 * succeeds without a shop, and tab taps send further requests for the chosen period. Both kinds of
 * reply return through onHttpSuccess and onHttpFail, told apart by request ID, and a statistics
 * reply fills seven counters and the work-days line. index, shopId, dayTime and monthTime are
 * shared by the click handler, the login message and the request builders, and init must run
 * before any request so the date strings exist.
 */
package com.daldalin.ui.zhuli;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.fragment.BaseFragment;
import com.daldalin.bean.SelectAiAssistantStatisticsBean;
import com.daldalin.bean.ShopBean;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FragmentZhuLi extends BaseFragment {
    View viewTop;
    TextView tvOne,tvTwo,tvThree,tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tvWorkDays;
    /**
     * The currently highlighted tab, from 1 to 3. It starts at 1 to match the first statistics
     * request and lets onViewClick ignore taps on the tab already shown.
     */
    int index=1;
    /**
     * Stays empty until a shop reply carries an ID. Statistics requests send it only when it is
     * not empty.
     */
    private String shopId="";//门店ID
    /**
     * Day and month strings for the statistics query, in yyyy-MM-dd and yyyy-MM form. init sets
     * both to the current date.
     */
    private String dayTime="";
    private String monthTime="";
    Calendar calendar = Calendar.getInstance();


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhuli;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initView(View mFragmentView) {
        viewTop=mFragmentView.findViewById(R.id.view_top);
        tvOne=mFragmentView.findViewById(R.id.tv_one);
        tvTwo=mFragmentView.findViewById(R.id.tv_two);
        tvThree=mFragmentView.findViewById(R.id.tv_three);

        tv1=mFragmentView.findViewById(R.id.tv1);
        tv2=mFragmentView.findViewById(R.id.tv2);
        tv3=mFragmentView.findViewById(R.id.tv3);
        tv4=mFragmentView.findViewById(R.id.tv4);
        tv5=mFragmentView.findViewById(R.id.tv5);
        tv6=mFragmentView.findViewById(R.id.tv6);
        tv7=mFragmentView.findViewById(R.id.tv7);
        tv8=mFragmentView.findViewById(R.id.tv8);
        tvWorkDays=mFragmentView.findViewById(R.id.tv_work_days);
    }

    @Override
    public void init() {
        // As in FragmentZhiShiKu, a 0 height leaves the layout's own value, and the cast needs a
        // LinearLayout parent.
        int statusBarHeight=getStatusBarHeight();
        if(statusBarHeight>0){
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) viewTop.getLayoutParams();  //取控件viewTop当前的布局参数
            params.height = statusBarHeight;// 控件的高强制设成状态栏高度
            viewTop.setLayoutParams(params);  //使设置好的布局参数应用到控件viewTop
        }


        Calendar c =  Calendar.getInstance();
        Date today=  c.getTime();//系统当前时间
        // Formatters use the default locale and time zone. dayFormat is reused by setDate.
        dayFormat  =  new SimpleDateFormat ("yyyy-MM-dd");
        dayTime=dayFormat.format(today);

        // yyyy-MM keeps only the year and month, which is the period tab 2 sends.
        monthFormat = new SimpleDateFormat("yyyy-MM");//设置日期格式
        Date now = new Date(System.currentTimeMillis());//获取系统时间
        monthTime=monthFormat.format(now);

    }

    @Override
    public void loadData() {
        // Only the shop lookup starts here. Tab 1's statistics follow from its reply.
        selectShopInfoDetail();
    }

    @Override
    public void initListener() {
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        // Each tab reacts only when it is not already active. It records the tab, shows progress,
        // restyles the buttons and requests that tab's period. The progress is hidden by the
        // statistics reply or failure, or by the request builder when no user is logged in.
        if(view.getId()==R.id.tv_one){
            if(index!=1){
                index=1;
                showProgress("正在请求...");
                onTabSelected(1);
                selectAiAssistantStatisticsForTab(1);

            }

        }else if(view.getId()==R.id.tv_two){
            if(index!=2){
                index=2;
                showProgress("正在请求...");
                onTabSelected(2);
                selectAiAssistantStatisticsForTab(2);

            }

        }else if(view.getId()==R.id.tv_three){
            if(index!=3){
                index=3;
                showProgress("正在请求...");
                onTabSelected(3);
                selectAiAssistantStatisticsForTab(3);

            }

        }
    }

    @Override
    public void handlerMeg(MsgBean bean) {
        super.handlerMeg(bean);
        // After login, resets to tab 1 and looks up the new user's shop, whose reply loads tab 1.
        if(bean.getFlag()==R.id.login_success){
            index=1;
            onTabSelected(1);
            // Clearing shopId keeps the previous user's shop out of the tab 1 request that the
            // lookup's failure path sends.
            shopId="";
            selectShopInfoDetail();
        }
    }

    @Override
    protected void onHttpSuccess(int requestId, InfoResult result) {
        // The shop reply stores the shop ID and asks for tab 1. A success with no entity sends
        // nothing, so the counters keep their current text.
        if(requestId==R.id.selectShopInfoDetail){
            ShopBean info=(ShopBean) result.getEntity();
            if(info!=null){
                shopId=info.getShopId();
                selectAiAssistantStatisticsForTab(1);
            }

        }else if(requestId==R.id.selectAiAssistantStatisticsBean){
            hideProgress();
            SelectAiAssistantStatisticsBean bean=(SelectAiAssistantStatisticsBean) result.getEntity();
            if(bean!=null){
                // Each counter shows its value, or 0 when isEmpty reports it blank. For example, a
                // work-day number of 12 reads AI助理已为您工作12天.
                if(!isEmpty(bean.getFinishRemindNum())){
                    tv1.setText(String.format("%s",bean.getFinishRemindNum()));
                }else{
                    tv1.setText("0");
                }

                if(!isEmpty(bean.getFinishActivateNum())){
                    tv2.setText(String.format("%s",bean.getFinishActivateNum()));
                }else{
                    tv2.setText("0");
                }

                if(!isEmpty(bean.getFinishPerformance())){
                    tv3.setText(String.format("%s",bean.getFinishPerformance()));
                }else{
                    tv3.setText("0");
                }

                if(!isEmpty(bean.getReferralNum())){
                    tv4.setText(String.format("%s",bean.getReferralNum()));
                }else{
                    tv4.setText("0");
                }

                if(!isEmpty(bean.getAnswerQuestionNum())){
                    tv5.setText(String.format("%s",bean.getAnswerQuestionNum()));
                }else{
                    tv5.setText("0");
                }

                if(!isEmpty(bean.getFinishQuestionNum())){
                    tv6.setText(String.format("%s",bean.getFinishQuestionNum()));
                }else{
                    tv6.setText("0");
                }

                if(!isEmpty(bean.getMaintainRelationNum())){
                    tv7.setText(String.format("%s",bean.getMaintainRelationNum()));
                }else{
                    tv7.setText("0");
                }

                if(!isEmpty(bean.getWorkDayNum())){
                    tvWorkDays.setText("AI助理已为您工作"+bean.getWorkDayNum()+"天");
                }else{
                    tvWorkDays.setText("AI助理已为您工作0天");

                }

            }else{
                // A reply with no entity zeroes all seven counters and the work-days line.
                tv1.setText("0");
                tv2.setText("0");
                tv3.setText("0");
                tv4.setText("0");
                tv5.setText("0");
                tv6.setText("0");
                tv7.setText("0");


                tvWorkDays.setText("AI助理已为您工作0天");
            }
        }
    }


    @Override
    protected void onHttpFail(int requestId, InfoResult result) {
        if(requestId==R.id.selectShopInfoDetail){
            // Without a shop, tab 1 is requested by its day alone.
            selectAiAssistantStatisticsForTab(1);
        }else if(requestId==R.id.selectAiAssistantStatisticsBean){
            // A failed statistics request zeroes the seven counters, and tvWorkDays keeps its
            // previous text.
            hideProgress();
            tv1.setText("0");
            tv2.setText("0");
            tv3.setText("0");
            tv4.setText("0");
            tv5.setText("0");
            tv6.setText("0");
            tv7.setText("0");
        }
    }



    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Only restyles the three buttons: the chosen tab gets the pressed drawable and white text,
     * the others grey text. It neither sets index nor sends a request, and values outside 1 to 3
     * change nothing.
     */
    private void onTabSelected(int tab) {
        if(tab==1){
            tvOne.setBackgroundResource(R.drawable.rounded_ai_press);
            tvTwo.setBackgroundResource(R.drawable.rounded_ai_normal);
            tvThree.setBackgroundResource(R.drawable.rounded_ai_normal);

            tvOne.setTextColor(Color.parseColor("#FFFFFF"));
            tvTwo.setTextColor(Color.parseColor("#333333"));
            tvThree.setTextColor(Color.parseColor("#333333"));

        }else if(tab==2){
            tvOne.setBackgroundResource(R.drawable.rounded_ai_normal);
            tvTwo.setBackgroundResource(R.drawable.rounded_ai_press);
            tvThree.setBackgroundResource(R.drawable.rounded_ai_normal);

            tvOne.setTextColor(Color.parseColor("#333333"));
            tvTwo.setTextColor(Color.parseColor("#FFFFFF"));
            tvThree.setTextColor(Color.parseColor("#333333"));

        }else if(tab==3){
            tvOne.setBackgroundResource(R.drawable.rounded_ai_normal);
            tvTwo.setBackgroundResource(R.drawable.rounded_ai_normal);
            tvThree.setBackgroundResource(R.drawable.rounded_ai_press);

            tvOne.setTextColor(Color.parseColor("#333333"));
            tvTwo.setTextColor(Color.parseColor("#333333"));
            tvThree.setTextColor(Color.parseColor("#FFFFFF"));

        }

    }



    /**
     * Opens a date picker that starts at today. A picked day replaces dayTime, appears on the
     * first tab button, clears monthTime and highlights tab 1, then statistics are requested for
     * that day alone. It relies on init having created dayFormat.
     */
    private void setDate(){
        final Calendar c = Calendar.getInstance();

        int year=c.get(Calendar.YEAR);
        int month=c.get(Calendar.MONTH);
        int day=c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dlg = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker datePicker, int years, int monthOfYear, int dayOfMonth) {
                        c.set(Calendar.YEAR,years);
                        c.set(Calendar.MONTH,monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        dayTime=dayFormat.format(c.getTime());
                        tvOne.setText(""+dayTime);
                        monthTime="";
                        onTabSelected(1);
                        selectAiAssistantStatistics();
                    }
                },
                year,
                month,
                day
        );

        dlg.show();
    }


    /**
     * A DatePickerDialog that hides the third child of the group nested two levels inside its
     * DatePicker. This depends on the picker's internal view layout. onDateChanged only defers to
     * DatePickerDialog.
     */
    public class YearPickerDialog extends DatePickerDialog {
        public YearPickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
            ((ViewGroup) ((ViewGroup) getDatePicker()
                    .getChildAt(0)).getChildAt(0)).getChildAt(2)
                    .setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }

    SimpleDateFormat dayFormat;
    SimpleDateFormat monthFormat;



    /**
     * Sends userId plus whichever of shopId, dayTime and monthTime are not empty, so after setDate
     * only the picked day is sent. Without a logged-in user it only shows a login toast.
     */
    private void selectAiAssistantStatistics(){
        if(AppHolder.getInstance().getUserInfo()!=null){
            OkEntityRequest request=new OkEntityRequest(R.id.selectAiAssistantStatisticsBean, Constants.selectAiAssistantStatistics,SelectAiAssistantStatisticsBean.class);
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            if(!isEmpty(shopId)){
                request.addParams("shopId", shopId);
            }
            if(!isEmpty(dayTime)){
                request.addParams("dayTime", dayTime);
            }
            if(!isEmpty(monthTime)){
                request.addParams("monthTime", monthTime);
            }
            requestOkhttp(request);
        }else{
            showToast("请登录");
        }

    }

    /**
     * Takes the period from the tab rather than from which fields are filled: tab 1 sends dayTime,
     * tab 2 monthTime and tab 3 neither. For example, tab 2 with no shop yet sends userId and
     * monthTime only. With no user it hides the progress opened by onViewClick before showing the
     * login toast.
     */
    private void selectAiAssistantStatisticsForTab(int tab){
        if(AppHolder.getInstance().getUserInfo()!=null){
            OkEntityRequest request=new OkEntityRequest(R.id.selectAiAssistantStatisticsBean, Constants.selectAiAssistantStatistics,SelectAiAssistantStatisticsBean.class);
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            if(!isEmpty(shopId)){
                request.addParams("shopId", shopId);
            }
            if(tab==1){
                request.addParams("dayTime", dayTime);
            }else if(tab==2){
                request.addParams("monthTime", monthTime);
            }
            requestOkhttp(request);
        }else{
            hideProgress();
            showToast("请登录");
        }

    }


    /**
     * Without a logged-in user nothing is sent and no toast is shown, so no statistics request
     * follows either.
     */
    private void selectShopInfoDetail(){
        if(AppHolder.getInstance().getUserInfo()!=null){
            OkEntityRequest request=new OkEntityRequest(R.id.selectShopInfoDetail, Constants.selectShopInfoDetail,ShopBean.class);
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            requestOkhttp(request);
        }
    }


}
