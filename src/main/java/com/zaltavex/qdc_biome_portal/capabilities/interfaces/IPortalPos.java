/*
 * Declares a capability contract for setting and reading a position held as a String.
 */
package com.zaltavex.qdc_biome_portal.capabilities.interfaces;

public interface IPortalPos {

	void setPos(String summonerHitPos2);

	String getpos();

}
