/*
 * Mutable 2D float point whose getInverse returns a new point negated on both axes.
 */
package com.zaltavex.qdc_machines.common._4_tile_entity_renderers.classes;

public class PosePoint
{
	public float x;
	public float y;
	
	public PosePoint(float x,float y) 
	{
		this.x=x;
		this.y=y;
	}
	
	public PosePoint getInverse()
	{
		return new PosePoint(x*-1, y*-1);
	}
}
