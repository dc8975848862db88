package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
*
* Represents a chart type that displays information as a series of data points
* connected by a straight line.
*/
public class LineChart extends Chart{

	/**
	 * Minus one marks an axis id as unset, so toString writes no axId element for it. Any id below
	 * zero is treated the same way.
	 */
	private long firstAxisID = -1;
	private long secondAxisID= -1;
	private DataLabels dataLabels;
	private DropLines dropLines;
	private Grouping grouping = Grouping.NONE;
	private HiLowLines hiLowLines;
	private boolean showMarker;
	private List<LineChartSerie> series = new ArrayList<LineChartSerie>();
	private boolean smoothing;
	private UpDownBars upDownBars;
	private boolean varyColors;
	
	/**
	 * Default constructor    
	 */
	public LineChart()
	{		
	}
	
	LineChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}
	
	/**
	 * Reads children until the closing lineChart end tag in the chart namespace. The reader must
	 * already be positioned inside that element. If the end tag never appears, the loop runs until
	 * next() fails at the end of the stream.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{				
		while(true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String valueString = reader.get().getAttributeValue(null, "val");
				
				if (valueString != null && valueString.length() > 0)
				{
					// the first axId element fills the first axis, the next one the second
					if(firstAxisID == -1)
					{
						firstAxisID = Long.parseLong(valueString);
					}
					else if(secondAxisID == -1)
					{
						secondAxisID = Long.parseLong(valueString);
					}			
				}		
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				// Child element constructors consume the reader up to their own end tag, so this
				// loop resumes right after the child.
				dataLabels = new DataLabels(reader);											
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dropLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				dropLines = new DropLines(reader);											
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grouping") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String valueString = reader.get().getAttributeValue(null, "val");
				
				if (valueString != null && valueString.length() > 0)
				{									
					// An empty or missing val attribute leaves grouping at Grouping.NONE, and
					// nothing is written for it on output.
					grouping = ChartsEnumUtil.parseGrouping(valueString);
				}	
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hiLowLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				hiLowLines = new HiLowLines(reader);											
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String valueString = reader.get().getAttributeValue(null, "val");
				
				if (valueString != null && valueString.length() > 0)
				{
					showMarker = ChartsEnumUtil.parseBoolean(valueString);
				}				
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				LineChartSerie serie = new LineChartSerie(reader);
				// Series are kept in document order. toString writes them back in that same order.
				series.add(serie);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("smooth") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String valueString = reader.get().getAttributeValue(null, "val");
				
				if (valueString != null && valueString.length() > 0)
				{					
					smoothing = ChartsEnumUtil.parseBoolean(valueString);
				}	
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("upDownBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				upDownBars = new UpDownBars(reader);											
			}			
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String valueString = reader.get().getAttributeValue(null, "val");

				if (valueString != null && valueString.length() > 0)
				{
					varyColors = ChartsEnumUtil.parseBoolean(valueString);
				}
			}
			
			// The end check runs after the branches rather than as one of them. This way the
			// closing tag reached after a child has been parsed still stops the loop.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lineChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}
	
			reader.get().next();
		}
	}

	/**
	 * Builds a deep copy. Every nested element and every series is cloned, so editing the copy
	 * never changes this chart.
	 */
	public LineChart clone()
	{
		LineChart copy = new LineChart();
		copy.firstAxisID = firstAxisID;
		copy.secondAxisID = secondAxisID;
		
		if(dataLabels != null)
		{
			copy.dataLabels = dataLabels.clone();
		}
		
		if(dropLines != null)
		{
			copy.dropLines = dropLines.clone();
		}
		
		copy.grouping = grouping;
		
		if(hiLowLines != null)
		{
			copy.hiLowLines = hiLowLines.clone();
		}
		
		copy.showMarker = showMarker;
		
		for (LineChartSerie serie : series)
		{
			copy.series.add(serie.clone());
		}
											
		copy.smoothing = smoothing;
		
		if(upDownBars != null)
		{
			copy.upDownBars = upDownBars.clone();
		}		
		
		copy.varyColors = varyColors;
		
		return copy;
	}
	
	/**
	 * Builds the lineChart XML by hand, in a fixed element order. Grouping comes first, then
	 * varyColors, series, data labels, drop lines, hi-low lines, up-down bars, marker, smooth, and
	 * axis ids last. Changing this order can make the output differ from the order the parser was
	 * fed.
	 */
	public String toString()
	{
		String xml = "";
		
		if (grouping != Grouping.NONE)
		{
			xml += "<c:lineChart><c:grouping val=\"" + ChartsEnumUtil.formatGrouping(grouping) + "\" />";
		}
		else
		{
			// Plain assignment here matches the other branch, since xml is still empty at this
			// point.
			xml = "<c:lineChart>";
		}
		
		if (varyColors)
		{
			// varyColors and smooth are always written, with 0 when false. marker is written only
			// when true.
			xml += "<c:varyColors val=\"1\" />";
		}
		else
		{
			xml += "<c:varyColors val=\"0\" />";
		}
		
		for(int i = 0; i < series.size(); i++)
		{
			xml += series.get(i).toString();
		}
		
		if (dataLabels != null)
		{
			xml += dataLabels.toString();
		}
		
		if (dropLines != null)
		{
			xml += dropLines.toString();
		}
		
		if (hiLowLines != null)
		{
			xml += hiLowLines.toString();
		}
		
		if (upDownBars != null)
		{
			xml += upDownBars.toString();
		}				
			
		if (showMarker)
		{
			xml += "<c:marker val=\"1\" />";
		}
		
		if (smoothing)
		{
			xml += "<c:smooth val=\"1\" />";
		}
		else
		{
			xml += "<c:smooth val=\"0\" />";
		}
		
		// An id is written only when it is zero or more. For example, ids 10 and 20 give two axId
		// elements, and with the second id at -1 only the first is written.
		if(firstAxisID > -1)
		{
			xml += "<c:axId val=\"" + firstAxisID+ "\" />";
		}
				
		if(secondAxisID > -1)
		{
			xml += "<c:axId val=\"" + secondAxisID+ "\" />";
		}		
		xml += "</c:lineChart>";
		
		return xml;
	}
	
	/**
	 * Get the id of the first axis.
	 *
	 * @return long
	 */
	public long getFirstAxisID() {
		return firstAxisID;
	}

	/**
	 * Set the id of the first axis.
	 *
	 * @param firstAxisID the id of the first axis
	 */
	public void setFirstAxisID(long firstAxisID) {
		this.firstAxisID = firstAxisID;
	}

	/**
	 * Get the id of the second axis.
	 *
	 * @return long
	 */
	public long getSecondAxisID() {
		return secondAxisID;
	}

	/**
	 * Set the id of the second axis.
	 *
	 * @param secondAxisID Not required
	 */
	public void setSecondAxisID(long secondAxisID) {
		this.secondAxisID = secondAxisID;
	}

	/**
	 * Get the data labels for the chart.
	 *
	 * @return DataLabels 
	 */
	public DataLabels getDataLabels() {
		return dataLabels;
	}

	/**
	 * Set the data labels for the chart.
	 *
	 * @param dataLabels Not required
	 */
	public void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}

	/**
	 * Get the drop lines for the chart.
	 *
	 * @return DropLines
	 */
	public DropLines getDropLines() {
		return dropLines;
	}

	/**
	 * Set the drop lines for the chart.
	 *
	 * @param dropLines Not required
	 */
	public void setDropLines(DropLines dropLines) {
		this.dropLines = dropLines;
	}

	/**
	 * Get how the series are to be grouped.
	 *
	 * @return Grouping
	 */
	public Grouping getGrouping() {
		return grouping;
	}

	/**
	 * Set how the series are to be grouped.
	 *
	 * @param grouping
	 */
	public void setGrouping(Grouping grouping) {
		this.grouping = grouping;
	}

	/**
	 * Get the high-low lines for the chart.
	 *
	 * @return HiLowLines 
	 */
	public HiLowLines getHiLowLines() {
		return hiLowLines;
	}

	/**
	 * Set the high-low lines for the chart.
	 *
	 * @param hiLowLines Not required
	 */
	public void setHiLowLines(HiLowLines hiLowLines) {
		this.hiLowLines = hiLowLines;
	}

	/**
	 * Is markers are to be displayed for each data point in a series.
	 *
	 * @return boolean 
	 */
	public boolean isShowMarker() {
		return showMarker;
	}

	/**
	 * Set if markers are to be displayed for each data point in a series.
	 *
	 * @param showMarker Not required
	 */
	public void setShowMarker(boolean showMarker) {
		this.showMarker = showMarker;
	}
	
	/**
	 * Get the data for the plot area.
	 *
	 * @return List of LineChartSerie
	 */
	public List<LineChartSerie> getSeries()
	{
		// Returns the live list, so adding to it or removing from it changes the chart directly.
		return series;
	}

	/**
	 * Is smoothing applied to the series in the chart.
	 *
	 * @return boolean
	 */
	public boolean isSmoothing() {
		return smoothing;
	}

	/**
	 * Set if smoothing applied to the series in the chart.
	 *
	 * @param smoothing Not required
	 */
	public void setSmoothing(boolean smoothing) {
		this.smoothing = smoothing;
	}

	/**
	 * Get the up-down bars for the chart.
	 *
	 * @return UpDownBars
	 */
	public UpDownBars getUpDownBars() {
		return upDownBars;
	}

	/**
	 * Set the up-down bars for the chart.
	 *
	 * @param upDownBars Not required
	 */
	public void setUpDownBars(UpDownBars upDownBars) {
		this.upDownBars = upDownBars;
	}

	/**
	 * Using different colors to indicate different data points in a series.
	 *
	 * @return boolean
	 */
	public boolean hasVaryColors() {
		return varyColors;
	}

	/**
	 * Set if different colors are used to indicate different data points in a series.
	 *
	 * @param varyColors Not required
	 */
	public void setVaryColors(boolean varyColors) {
		this.varyColors = varyColors;
	}
}
