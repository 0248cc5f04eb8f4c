/*
 * Supplies the two photo-source choices, code 0 for taking a photo and code 1 for choosing from
 * the album, as a new list on each call.
 */
package app.api;

import com.teltevex.vep.bean.BasicItemInfoEnumsBean;

import java.util.ArrayList;
import java.util.List;

public class PhotoSourceOptions {
    public static List<BasicItemInfoEnumsBean> getPhotoSourceOptions(){
        List<BasicItemInfoEnumsBean> data = new ArrayList<>();
        data.add(new BasicItemInfoEnumsBean(0, "拍照"));
        data.add(new BasicItemInfoEnumsBean(1, "从相册选择"));
        return data;
    }
}
