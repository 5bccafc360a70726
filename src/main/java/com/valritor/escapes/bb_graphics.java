package com.valritor.escapes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The graphics driver: draws on the Canvas that the game view hands to g_BeginRender for one
 * frame. State as in Monkey: colour 0..255 (multiplied onto images, so white images take the
 * colour), alpha 0..1 and a transform matrix with a push/pop stack. Each frame starts from white,
 * opaque, identity.
 */
class bb_graphics{
	static Canvas g__canvas;
	static float g__red;
	static float g__green;
	static float g__blue;
	static float g__alpha;
	static Matrix g__matrix=new Matrix();
	static ArrayList<Matrix> g__matrixStack=new ArrayList<Matrix>();
	static Paint g__imagePaint=new Paint(Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG);
	static Paint g__shapePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	static Paint g__textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	static Rect g__src=new Rect();
	static RectF g__dst=new RectF();
	public static void g_BeginRender(Canvas t_canvas){
		g__canvas=t_canvas;
		g__matrix.reset();
		g__matrixStack.clear();
		g_SetColor(255,255,255);
		g_SetAlpha(1);
	}
	public static void g_EndRender(){
		g__canvas=null;
	}
	/**
	 * Null when the file is missing or not an image. Safe to call off the game thread.
	 */
	static Bitmap g_LoadBitmap(String t_path){
		try(InputStream t_in=BBAndroidGame.AndroidGame().OpenInputStream(t_path)){
			return BitmapFactory.decodeStream(t_in);
		}catch(java.io.IOException ex){
			return null;
		}
	}
	/**
	 * Null when missing.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frames,int t_flags){
		Bitmap t_bitmap=g_LoadBitmap(bb_data.g_FixDataPath(t_path));
		return t_bitmap!=null ? (new c_Image()).m_Image_new(t_bitmap,t_frames,t_flags) : null;
	}
	public static void g_SetColor(float t_r,float t_g,float t_b){
		g__red=t_r;
		g__green=t_g;
		g__blue=t_b;
		int t_rgb=Color.rgb((int)t_r,(int)t_g,(int)t_b);
		g__imagePaint.setColorFilter(t_rgb==Color.WHITE ? null : new PorterDuffColorFilter(t_rgb,PorterDuff.Mode.MULTIPLY));
	}
	public static void g_SetAlpha(float t_alpha){
		g__alpha=t_alpha;
		g__imagePaint.setAlpha((int)(t_alpha*255));
	}
	public static void g_PushMatrix(){
		g__matrixStack.add(new Matrix(g__matrix));
	}
	public static void g_PopMatrix(){
		g__matrix.set(g__matrixStack.remove(g__matrixStack.size()-1));
	}
	public static void g_Translate(float t_x,float t_y){
		g__matrix.preTranslate(t_x,t_y);
	}
	/**
	 * Degrees; positive turns counter-clockwise on screen, as in Monkey.
	 */
	public static void g_Rotate(float t_angle){
		g__matrix.preRotate(-t_angle);
	}
	public static void g_Scale(float t_x,float t_y){
		g__matrix.preScale(t_x,t_y);
	}
	/**
	 * Opens a save level with the matrix applied; g_End closes it.
	 */
	static Canvas g_Begin(){
		g__canvas.save();
		g__canvas.concat(g__matrix);
		return g__canvas;
	}
	static void g_End(){
		g__canvas.restore();
	}
	static Paint g_ShapePaint(){
		g__shapePaint.setColor(Color.argb((int)(g__alpha*255),(int)g__red,(int)g__green,(int)g__blue));
		return g__shapePaint;
	}
	public static void g_Cls(float t_r,float t_g,float t_b){
		g__canvas.drawColor(Color.rgb((int)t_r,(int)t_g,(int)t_b));
	}
	public static void g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Begin().drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g_ShapePaint());
		g_End();
	}
	public static void g_DrawOval(float t_x,float t_y,float t_w,float t_h){
		g_Begin().drawOval(t_x,t_y,t_x+t_w,t_y+t_h,g_ShapePaint());
		g_End();
	}
	/**
	 * Draws the part (t_srcX,t_srcY,t_srcW,t_srcH) of the image with its top-left at (t_x,t_y).
	 */
	public static void g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcW,int t_srcH){
		g__src.set(t_srcX,t_srcY,t_srcX+t_srcW,t_srcY+t_srcH);
		g__dst.set(t_x,t_y,t_x+t_srcW,t_y+t_srcH);
		g_Begin().drawBitmap(t_image.m_bitmap,g__src,g__dst,g__imagePaint);
		g_End();
	}
	/**
	 * Draws the image at (t_x,t_y), turned by t_rotation degrees and scaled about that point.
	 */
	public static void g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY){
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_DrawImageRect(t_image,0,0,0,0,t_image.p_Width(),t_image.p_Height());
		g_PopMatrix();
	}
	/**
	 * (t_x,t_y) is the top-left of the text box: the baseline lies the font's ascent below it.
	 */
	public static void g_DrawText(String t_text,Typeface t_face,float t_size,float t_x,float t_y){
		g__textPaint.setTypeface(t_face);
		g__textPaint.setTextSize(t_size);
		g__textPaint.setColor(g_ShapePaint().getColor());
		g_Begin().drawText(t_text,t_x,t_y-g__textPaint.ascent(),g__textPaint);
		g_End();
	}
}
