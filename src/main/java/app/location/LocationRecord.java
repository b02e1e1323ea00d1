/*
 * Holds one AMapLocation fix with a timestamp, label and summary, exposing each through plain
 * getters and setters that store values without checks.
 */
package app.location;

import com.amap.api.location.AMapLocation;

@RecordTable(name = "c")
public class LocationRecord {
	/**
	 * Unlike the other three fields, this one carries no column annotation, so it is only set and
	 * read through the accessors below.
	 */
	private AMapLocation location;
	@RecordColumn(name = "a3", type = 5)
	private long timestamp;
	@RecordColumn(name="a2",type=6)
    private String label;
	@RecordColumn(name="a4",type=6)
    private String summary;
   
	public final AMapLocation getLocation() {
		return location;
	}
   
	public final void setTimestamp(long v){timestamp=v;}
   
	public final void setLocation(AMapLocation aLocation) {
		location = aLocation;
	}
   
    public final void setSummary(String v){summary=v;}
    public final String getSummary(){return summary;}
    public final void setLabel(String v){label=v;}
    public final String getLabel(){return label;}
    public final long getTimestamp(){return timestamp;}
}
