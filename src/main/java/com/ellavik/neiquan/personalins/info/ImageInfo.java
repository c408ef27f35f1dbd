package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * One image of ImageBase.imgUrls.
 */
public class ImageInfo implements Serializable {
}
