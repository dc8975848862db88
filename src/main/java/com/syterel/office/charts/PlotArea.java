/*
 * Represents the plot area of a chart: an ordered list of chart groups of any supported type, a
 * list of axes, and an optional data table, layout and shape properties. The reader constructor
 * sends each recognized start element to the matching class, hands it the shared reader and
 * collects the results. toString writes them back inside c:plotArea in a fixed order, and clone
 * deep-copies every part. Callers edit the charts and axes through the live lists returned by the
 * getters.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class PlotArea
{
    /**
     * Holds chart groups in document order. Several groups of different types can coexist, and
     * toString writes them in this list's order.
     */
    private List<Chart> charts = new ArrayList<Chart>();
    /**
     * Category, date, series and value axes share this list in the order they were read; they are
     * written back after all chart groups.
     */
    private List<IAxis> axes = new ArrayList<IAxis>();
    private DataTable dataTable;
    private Layout layout;
    /**
     * Never null: both constructors create an object, and readElements only replaces it with
     * another new one. This is why clone and toString use it without a null check.
     */
    private ChartShapeProperties chartShapeProperties;

    public PlotArea()
    {
        chartShapeProperties = new ChartShapeProperties();
    }

    /**
     * Starts from the reader's current event and returns with the reader on the closing plotArea
     * tag, since the loop breaks without advancing past it.
     */
    PlotArea(InternalXMLStreamReader reader) throws XMLStreamException
    {
        chartShapeProperties = new ChartShapeProperties();
        readElements(reader);
    }

    /**
     * Steps through events one at a time until the closing plotArea tag, with no other exit than
     * an exception. Every branch first requires a start element with a non-null local name and
     * namespace in the chart namespace, so elements from other namespaces are stepped over. After
     * a child object is built from the shared reader, the same current event is still tested for
     * the closing tag before the loop advances.
     */
    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
    {
        while (true)
        {
            // Each of the sixteen chart element names maps to its own class. Every match appends a
            // new group, so two barChart elements yield two separate entries.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("area3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                Area3DChart chart = new Area3DChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("areaChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                AreaChart chart = new AreaChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                Bar3DChart chart = new Bar3DChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("barChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                BarChart chart = new BarChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bubbleChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                BubbleChart chart = new BubbleChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("doughnutChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                DoughnutChart chart = new DoughnutChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("line3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                Line3DChart chart = new Line3DChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lineChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                LineChart chart = new LineChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ofPieChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                OfPieChart chart = new OfPieChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pie3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                Pie3DChart chart = new Pie3DChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pieChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                PieChart chart = new PieChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("radarChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                RadarChart chart = new RadarChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scatterChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                ScatterChart chart = new ScatterChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stockChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                StockChart chart = new StockChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("surface3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                Surface3DChart chart = new Surface3DChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("surfaceChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                SurfaceChart chart = new SurfaceChart(reader);
                charts.add(chart);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("catAx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                // catAx, dateAx, serAx and valAx all land in the single axes list; their kind is
                // kept only through the object's class.
                ChartCategoryAxis axis = new ChartCategoryAxis(reader);
                axes.add(axis);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dateAx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                DateAxis axis = new DateAxis(reader);
                axes.add(axis);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dTable") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                // Unlike the lists, dTable, layout and spPr hold one value each, so a repeated
                // element replaces the earlier object.
                dataTable = new DataTable(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("layout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                layout = new Layout(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("serAx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                SeriesAxis axis = new SeriesAxis(reader);
                axes.add(axis);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                chartShapeProperties = new ChartShapeProperties(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("valAx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                ValueAxis axis = new ValueAxis(reader);
                axes.add(axis);
            }

            // The loop keeps no nesting depth, so only an end tag named plotArea in the chart
            // namespace stops it; end tags of the children pass through to next().
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("plotArea") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public PlotArea clone() 
    {
    	// The new object comes with its own default shape properties, which are overwritten below
    	// with a copy of this object's.
    	PlotArea clone = new PlotArea();
    	
    	// Each chart and axis is cloned individually, so the copy's lists share no elements with
    	// the original and can be edited independently.
    	for(Chart item : charts) 
    	{
    		clone.charts.add(item.clone()); 
    	}
    	
    	for(IAxis item : axes) 
    	{
    		clone.axes.add(item.clone()); 
    	}
    	
    	// An absent data table or layout stays null in the copy, so the copy serializes without
    	// those elements too.
    	if(dataTable != null) 
    	{
    		clone.dataTable = dataTable.clone(); 
    	}
    	
    	if(layout != null) 
    	{
    		clone.layout = layout.clone(); 
    	}
    	
    	clone.chartShapeProperties = this.chartShapeProperties.clone(); 
    	    	
    	return clone;
    }
    
    /**
     * Output order is layout, chart groups, axes, data table, then shape properties, regardless of
     * the order the elements were read.
     */
    @Override
    public String toString()
    {
        String str = "<c:plotArea>";

        if (layout != null)
        {
            str += layout.toString();
        }

        for (int i = 0; i < charts.size(); i++)
        {
            str += charts.get(i).toString();
        }

        for (int i = 0; i < axes.size(); i++)
        {
            str += axes.get(i).toString();
        }

        if (dataTable != null)
        {
            str += dataTable.toString();
        }

        // The shape properties are serialized first and then tested with
        // ChartShapeProperties.isEmptyElement, so an object that serializes as empty contributes
        // nothing. The string has to be built before the check because the test works on the
        // serialized text.
        String shapePropertiesString = chartShapeProperties.toString();

        if (!ChartShapeProperties.isEmptyElement(shapePropertiesString))
        {
            str += shapePropertiesString;
        }

        str += "</c:plotArea>";

        return str;
    }

    /**
     * Returns the internal list itself, so adding or removing groups here changes what toString
     * and clone see. There is no setter, and the list is never replaced.
     */
    public List<Chart> getCharts() 
    {
    	return charts;
    }

    /**
     * Same live-list behaviour as getCharts: axes added here are written after every chart group.
     */
    public List<IAxis> getAxes() 
    {
    	return axes; 
    }
    
    public DataTable getDataTable()
    {
        return dataTable;
    }

    /**
     * Passing null removes the data table from the output, since toString writes it only when
     * non-null.
     */
    public void setDataTable(DataTable value)
    {
        this.dataTable = value;
    }

    public Layout getLayout()
    {
        return layout;
    }

    /**
     * Null likewise drops the c:layout element from the output.
     */
    public void setLayout(Layout value)
    {
        this.layout = value;
    }

    /**
     * Returns the live object, which callers modify in place. There is no setter, so it cannot be
     * set to null from outside.
     */
    public ChartShapeProperties getChartShapeProperties() 
    {
    	return chartShapeProperties; 
    }
}
