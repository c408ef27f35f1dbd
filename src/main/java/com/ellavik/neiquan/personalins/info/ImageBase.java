/*
 * Wraps a list of ImageInfo objects, which starts empty rather than null.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageBase implements Serializable{

    //图片url集合
    public List<ImageInfo> imgUrls =new ArrayList<>();
}
