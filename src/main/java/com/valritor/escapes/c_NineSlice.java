package com.valritor.escapes;

/**
 * An image cut in nine by its slice insets (left, top, right, bottom, in image pixels) and drawn
 * over the node's box: the corners keep their shape, the edges stretch one way, the centre both.
 */
class c_NineSlice extends c_Node2d{
	c_Image m_image;
	int[] m_slices;
	boolean m_scaleCorners;
	public c_NineSlice(){
		m_image=null;
		m_slices=bb_std_lang.emptyIntArray;
		m_scaleCorners=false;
	}
	/**
	 * With t_scaleCorners the corners grow with the box height (as the image scaled to that
	 * height); without, they keep their image size. Starts at the image's size.
	 */
	public final c_NineSlice m_NineSlice_new(c_Image t_image,int[] t_slices,boolean t_scaleCorners){
		super.m_Node2d_new();
		m_image=t_image;
		m_slices=t_slices;
		m_scaleCorners=t_scaleCorners;
		m__width=(float)t_image.p_Width();
		m__height=(float)t_image.p_Height();
		return this;
	}
	public void p_draw(){
		p_drawSlices(0.0f,0.0f,p_width(),p_height());
	}
	public final void p_drawSlices(float t_x,float t_y,float t_w,float t_h){
		int t_iw=m_image.p_Width();
		int t_ih=m_image.p_Height();
		float t_k=m_scaleCorners ? t_h/(float)t_ih : 1.0f;
		// Corners never take more than the box has.
		t_k=bb_math.g_Min2(t_k,bb_math.g_Min2(t_w/(float)(m_slices[0]+m_slices[2]),t_h/(float)(m_slices[1]+m_slices[3])));
		int[] t_sx=new int[]{0,m_slices[0],t_iw-m_slices[2],t_iw};
		int[] t_sy=new int[]{0,m_slices[1],t_ih-m_slices[3],t_ih};
		float[] t_dx=new float[]{t_x,t_x+m_slices[0]*t_k,t_x+t_w-m_slices[2]*t_k,t_x+t_w};
		float[] t_dy=new float[]{t_y,t_y+m_slices[1]*t_k,t_y+t_h-m_slices[3]*t_k,t_y+t_h};
		// Anti-aliased piece edges would leave faint seams where the pieces meet.
		bb_graphics.g__imagePaint.setAntiAlias(false);
		for(int t_i=0;t_i<3;t_i=t_i+1){
			for(int t_j=0;t_j<3;t_j=t_j+1){
				int t_sw=t_sx[t_i+1]-t_sx[t_i];
				int t_sh=t_sy[t_j+1]-t_sy[t_j];
				if(t_sw<=0 || t_sh<=0){
					continue;
				}
				bb_graphics.g_PushMatrix();
				bb_graphics.g_Translate(t_dx[t_i],t_dy[t_j]);
				bb_graphics.g_Scale((t_dx[t_i+1]-t_dx[t_i])/(float)t_sw,(t_dy[t_j+1]-t_dy[t_j])/(float)t_sh);
				bb_graphics.g_DrawImageRect(m_image,0.0f,0.0f,t_sx[t_i],t_sy[t_j],t_sw,t_sh);
				bb_graphics.g_PopMatrix();
			}
		}
		bb_graphics.g__imagePaint.setAntiAlias(true);
	}
}
