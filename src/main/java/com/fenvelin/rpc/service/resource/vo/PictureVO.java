/*
 * Serializable so Hessian calls can carry it; pictures are keyed by id.
 */
package com.fenvelin.rpc.service.resource.vo;

import java.io.Serializable;

/**
 * 图片id与其URL地址
 */
public class PictureVO implements Serializable {

	public String id;

	public String url;
}
