package com.fenvelin.rpc.service.resource.api;

import com.fenvelin.rpc.base.DestinationProjects;
import com.fenvelin.rpc.base.RpcService;
import com.fenvelin.rpc.service.resource.vo.PictureVO;

import java.util.List;

/**
 * Called at the IZHAOWOSERVICE2 base address plus /rpc/resource; each method is one Hessian call
 * under the 5-second timeouts.
 */
@RpcService(destination=DestinationProjects.IZHAOWOSERVICE2,url="/rpc/resource")
public interface ResourceRpcService {

	/**
	 * 根据图片id获取图片的URL地址
	 * @param id
	 * @return
	 */
	public PictureVO getPictureVO(String id);
	
	/**
	 * 根据图片id获取图片的URL地址
	 * @param ids
	 * @return
	 */
	public List<PictureVO> getPictureVOList(List<String> ids);
	
	/**
	 * 根据图片id获取图片的URL地址
	 * @param id
	 * @return
	 */
	public String getPictureVOStr(String id);
	
}
