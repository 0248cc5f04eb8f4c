/*
 * Binds course list items into either a detailed or a simple row layout. It fills the image, name,
 * selling point, source branch and teaching forms, plus a price area whose shape depends on the
 * item's price type. The detailMode flag set at construction decides which set of view IDs convert
 * writes to, so the layout resource passed in must contain the matching IDs. formatTeachingForm
 * turns teaching-form codes into the label shown in both modes. Detailed rows also register trial,
 * enroll and convert buttons as child click targets, and convert sets their visibility from each
 * item.
 */
package app.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;

import java.util.List;

/**
 * Also implements the library's LoadMoreModule so the list can page in more items. The binding
 * itself does not depend on it.
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListBean.CourseItemBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    /**
     * The constructor overwrites the default, and convert reads this field for every row to choose
     * which set of view IDs to fill.
     */
    public boolean detailMode=true;//true显示详情样式，false显示简单样式，主要区别显示字段不一样
    /**
     * Context handed to ImageLoader2 for each image load.
     */
    public Context context;

    public CourseListAdapter(Context context,int layoutResId, List<CourseListBean.CourseItemBean> data, boolean detailMode) {
        super(layoutResId, data);
        this.context=context;
        this.detailMode=detailMode;
        // Only the detailed layout has the trial, enroll and convert buttons, so they are
        // registered as child click views only in that mode.
        if(detailMode){
            addChildClickViewIds(R.id.tv_trial,R.id.tv_enroll, R.id.tv_convert);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder baseViewHolder, CourseListBean.CourseItemBean item) {
        // A null item is skipped, leaving the holder as it was. Views are otherwise given explicit
        // visibility because holders are reused and would keep another item's state.
        if(item!=null){
            if(detailMode){
                RoundImageView iv= (RoundImageView) baseViewHolder.findView(R.id.iv_image);
                ImageLoader2.load(context,item.getPic(),iv,R.mipmap.default_image);
                baseViewHolder.setText(R.id.title, item.getName());
                baseViewHolder.setText(R.id.tv_slogan, item.getGoodsSellingPoint());
                baseViewHolder.setText(R.id.tv_branch_name,"来源："+item.getBranchName());
                List<Integer> teachingFormList=item.getTeachingForm();
                // A null or empty teaching-form list hides the whole lesson-type row rather than
                // showing an empty label.
                if(teachingFormList!=null&&teachingFormList.size()>0){
                    baseViewHolder.setGone(R.id.ll_lesson_type, false);
                    baseViewHolder.setText(R.id.tv_lesson_type, formatTeachingForm(teachingFormList));
                }else{
                    baseViewHolder.setGone(R.id.ll_lesson_type, true);
                }

                // The price type picks the price area's shape. 0 or 2 shows the sale price, 1
                // shows the consult label, 3 shows a min-max range and 4 hides every price view. A
                // null type or any other value leaves these views as they were last set on this
                // holder.
                Integer priceType=item.getPriceType();
                if(priceType!=null){
                    if(priceType==0||priceType==2){
                        baseViewHolder.setGone(R.id.tv_consult, true);
                        baseViewHolder.setGone(R.id.tv_price, false);
                        baseViewHolder.setGone(R.id.tv_priceMinAndMax, false);
                        Double salePrice=item.getSalePrice();
                        if(salePrice!=null){
                            baseViewHolder.setText(R.id.tv_priceMinAndMax,String.valueOf(salePrice));
                        }
                        Double basePrice=item.getBasePrice();
                        if(basePrice!=null){
                            String str=String.valueOf(basePrice);
                            // Shows the crossed-out original price, so a basePrice of 99.0 becomes
                            // 原价:99.0. The strike flag below is OR-ed onto the current paint flags
                            // so the others stay set, and no path in this adapter clears it.
                            baseViewHolder.setGone(R.id.original_price, false);
                            baseViewHolder.setText(R.id.original_price,  "原价:" + str);
                            // 获取TextView对象
                            TextView textView =  baseViewHolder.getView(R.id.original_price);
                            // 设置文字的删除线
                            textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }else{
                            baseViewHolder.setGone(R.id.original_price, true);
                        }
                    }else if(priceType==1){
                        // Type 1 replaces both price views with the consult label. It still shows
                        // a crossed-out original price when basePrice is present.
                        baseViewHolder.setGone(R.id.tv_consult, false);
                        baseViewHolder.setGone(R.id.tv_price, true);
                        baseViewHolder.setGone(R.id.tv_priceMinAndMax, true);
                        Double basePrice=item.getBasePrice();
                        if(basePrice!=null){
                            String str=String.valueOf(basePrice);
                            baseViewHolder.setGone(R.id.original_price, false);
                            baseViewHolder.setText(R.id.original_price,  "原价:" + str);
                            // 获取TextView对象
                            TextView textView =  baseViewHolder.getView(R.id.original_price);
                            // 设置文字的删除线
                            textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }else{
                            baseViewHolder.setGone(R.id.original_price, true);
                        }

                    }else if(priceType==3){
                        //区间价格
                        baseViewHolder.setGone(R.id.tv_consult, true);
                        baseViewHolder.setGone(R.id.original_price, true);
                        baseViewHolder.setGone(R.id.tv_price, false);
                        baseViewHolder.setGone(R.id.tv_priceMinAndMax, false);

                        // The low end comes from salePrice and the high end from highestSalePrice,
                        // so 100.0 and 300.0 give 100.0-300.0. If either value is null, the range
                        // text is left unchanged.
                        Double minPrice=item.getSalePrice();
                        Double maxPrice=item.getHighestSalePrice();
                        if(minPrice!=null&&maxPrice!=null){
                            String strMin=String.valueOf(minPrice);
                            String strMax=String.valueOf(maxPrice);
                            if(teachingFormList!=null&&teachingFormList.size()==1){
                                Integer unique=teachingFormList.get(0);
                                if(unique!=null){
                                    if(unique==1||unique==2||unique==3){
                                    }
                                }
                            }
                            baseViewHolder.setText(R.id.tv_priceMinAndMax,strMin+"-"+strMax);
                        }
                    }else if(priceType==4){
                        // Type 4 shows no price at all.
                        baseViewHolder.setGone(R.id.tv_consult, true);
                        baseViewHolder.setGone(R.id.tv_price, true);
                        baseViewHolder.setGone(R.id.tv_priceMinAndMax, true);
                        baseViewHolder.setGone(R.id.original_price, true);
                    }
                }
                //课程配置
                List<Integer> transformationGuidanceList=item.getTransformationGuidanceList();
                // Both buttons are hidden first and re-shown only for matching codes, so a reused
                // holder does not keep the previous item's buttons. Code 1 shows enroll, code 2
                // shows convert, and other codes are ignored. For example, [2] shows only convert
                // and [1, 2] shows both.
                baseViewHolder.setGone(R.id.tv_enroll, true);
                baseViewHolder.setGone(R.id.tv_convert, true);
                if(transformationGuidanceList!=null&&transformationGuidanceList.size()>0){
                    for(int j=0;j<transformationGuidanceList.size();j++){
                        if(transformationGuidanceList.get(j)==1){
                            baseViewHolder.setGone(R.id.tv_enroll, false);
                        }
                        if(transformationGuidanceList.get(j)==2){
                            baseViewHolder.setGone(R.id.tv_convert, false);
                        }
                    }
                }
                Integer tryWatch= item.getTryWatch();//是否开启试看，1开启
                // The trial button shows only when tryWatch is exactly 1. A null value or any
                // other value hides it.
                if(tryWatch!=null&&tryWatch==1){
                    baseViewHolder.setGone(R.id.tv_trial,false);
                }else{
                    baseViewHolder.setGone(R.id.tv_trial,true);
                }
            }else{
                // Simple mode repeats the detailed binding against the *_simple view IDs. It has
                // no enroll, convert or trial buttons to update.
                RoundImageView ivSimple= (RoundImageView) baseViewHolder.findView(R.id.iv_image_simple);
                ImageLoader2.load(context,item.getPic(),ivSimple,R.mipmap.default_image);
                baseViewHolder.setText(R.id.title_simple, item.getName());
                baseViewHolder.setText(R.id.tv_slogan_simple, item.getGoodsSellingPoint());
                baseViewHolder.setText(R.id.tv_branch_name_simple,"来源："+item.getBranchName());
                List<Integer> teachingForm=item.getTeachingForm();
                if(teachingForm!=null&&teachingForm.size()>0){
                    baseViewHolder.setGone(R.id.ll_lesson_type_simple, false);
                    baseViewHolder.setText(R.id.tv_lesson_type_simple, formatTeachingForm(teachingForm));
                }else{
                    baseViewHolder.setGone(R.id.ll_lesson_type_simple, true);
                }

                // Applies the same price-type rules as the detailed branch, but to the simple
                // price views.
                Integer priceType=item.getPriceType();
                if(priceType!=null){
                    if(priceType==0||priceType==2){
                        baseViewHolder.setGone(R.id.tv_consult_simple, true);
                        baseViewHolder.setGone(R.id.tv_price_simple, false);
                        baseViewHolder.setGone(R.id.tv_priceMinAndMax_simple, false);
                        Double salePrice=item.getSalePrice();
                        if(salePrice!=null){
                            baseViewHolder.setText(R.id.tv_priceMinAndMax_simple,String.valueOf(salePrice));
                        }
                        Double basePrice=item.getBasePrice();
                        if(basePrice!=null){
                            String str=String.valueOf(basePrice);
                            baseViewHolder.setGone(R.id.original_price_simple, false);
                            baseViewHolder.setText(R.id.original_price_simple,  "原价:" + str);
                            // 获取TextView对象
                            TextView textView =  baseViewHolder.getView(R.id.original_price_simple);
                            // 设置文字的删除线
                            textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }else{
                            baseViewHolder.setGone(R.id.original_price_simple, true);
                        }
                    }else if(priceType==1){
                        baseViewHolder.setGone(R.id.tv_consult_simple, false);
                        baseViewHolder.setGone(R.id.tv_price_simple, true);
                        baseViewHolder.setGone(R.id.tv_priceMinAndMax_simple, true);
                        Double basePrice=item.getBasePrice();
                        if(basePrice!=null){
                            String str=String.valueOf(basePrice);
                            baseViewHolder.setGone(R.id.original_price_simple, false);
                            baseViewHolder.setText(R.id.original_price_simple,  "原价:" + str);
                            // 获取TextView对象
                            TextView textView =  baseViewHolder.getView(R.id.original_price_simple);
                            // 设置文字的删除线
                            textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }else{
                            baseViewHolder.setGone(R.id.original_price_simple, true);
                        }

                    }else if(priceType==3){
                        //区间价格
                        baseViewHolder.setGone(R.id.tv_consult_simple, true);
                        baseViewHolder.setGone(R.id.original_price_simple, true);
                        baseViewHolder.setGone(R.id.tv_price_simple, false);
                        baseViewHolder.setGone(R.id.tv_priceMinAndMax_simple, false);

                        Double minPrice=item.getSalePrice();
                        Double maxPrice=item.getHighestSalePrice();
                        if(minPrice!=null&&maxPrice!=null){
                            String strMin=String.valueOf(minPrice);
                            String strMax=String.valueOf(maxPrice);
                            if(teachingForm!=null&&teachingForm.size()==1){
                                Integer unique=teachingForm.get(0);
                                if(unique!=null){
                                    if(unique==1||unique==2||unique==3){
                                    }
                                }
                            }
                            baseViewHolder.setText(R.id.tv_priceMinAndMax_simple,strMin+"-"+strMax);
                        }
                    }else if(priceType==4){
                        baseViewHolder.setGone(R.id.tv_consult_simple, true);
                        baseViewHolder.setGone(R.id.tv_price_simple, true);
                        baseViewHolder.setGone(R.id.tv_priceMinAndMax_simple, true);
                        baseViewHolder.setGone(R.id.original_price_simple, true);
                    }
                }
            }
        }

    }

    //转换授课方式
    public final String formatTeachingForm(List<Integer> teachingForm) {
        // Maps codes 1, 2 and 3 to 面授, 录播 and 直播 in list order, joined by 、, and skips unknown
        // codes. The separator depends on whether text already exists, not on the index, so [5, 1,
        // 3] gives 面授、直播 with no leading separator. Duplicates repeat, so [2, 2] gives 录播、录播.
        StringBuilder result = new StringBuilder();
        if (teachingForm == null || teachingForm.size() == 0) {
            return "";
        }
        for (int i = 0; i < teachingForm.size(); i++) {
            if (teachingForm.get(i) == 1) {
                if (result.length() > 0) {
                    result.append("、面授");
                } else {
                    result.append("面授");
                }
            } else if (teachingForm.get(i) == 2) {
                if (result.length() > 0) {
                    result.append("、录播");
                } else {
                    result.append("录播");
                }
            } else if (teachingForm.get(i) == 3) {
                if (result.length() > 0) {
                    result.append("、直播");
                } else {
                    result.append("直播");
                }
            }
        }
        return result.toString();
    }
}
