/*
 * Holds one bar chart series read from a c:ser element and writes it back as c:ser markup. The
 * package-private constructor hands the reader to readElements, which walks events up to the
 * closing ser tag. Along the way it fills scalar fields from val attributes and builds child
 * objects such as DataLabels or Values by passing them the same reader. toString later writes the
 * collected fields in a fixed order and leaves out those still at their unset defaults. clone
 * builds a copy by cloning each child object. The public constructor leaves everything unset, for
 * series built in code.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class BarChartSerie {

    private CategoryAxis categoryAxis;
    private DataLabels dataLabels;
    /**
     * Filled in document order, one entry per dPt element; with no setter, getDataPoints is the
     * only way to change it.
     */
    private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
    private ErrorBars errorBars;
    /**
     * -1 means unset: toString writes c:idx only for values of 0 or more.
     */
    private int index = -1;
    /**
     * Only true is written, so false and absent serialize the same way.
     */
    private boolean invertIfNegative;
    /**
     * -1 means unset, as for index; c:order is written only for values of 0 or more.
     */
    private int order = -1;
    private PictureOptions pictureOptions;
    /**
     * NONE marks an absent c:shape element, which toString then skips.
     */
    private ShapeType shapeType = ShapeType.NONE;
    /**
     * Never null: it starts as an empty instance, is only replaced by a newly parsed one and has
     * no setter, which is why clone and toString use it without a null check.
     */
    private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
    private List<Trendline> trendlines = new ArrayList<Trendline>();
    private SeriesText seriesText;
    private Values values;

    public BarChartSerie() {

    }

    /**
     * Parses from the reader's current event through the first closing ser tag in the chart
     * namespace.
     */
    BarChartSerie(InternalXMLStreamReader reader) throws XMLStreamException {
        readElements(reader);
    }

    /**
     * Each pass looks at the current event once: a start tag in the chart namespace with a known
     * local name fills one field, then the end-tag test runs, then the reader advances. Unknown
     * elements simply fall through. The null checks let start tags without a namespace fall
     * through instead of failing on equals.
     */
    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {

            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // A repeated cat, dLbls, errBars, pictureOptions, spPr, tx or val element replaces
                // the earlier object, whereas dPt and trendline accumulate.
                categoryAxis = new CategoryAxis(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                dataLabels = new DataLabels(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dPt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                DataPoint dataPoint = new DataPoint(reader);
                dataPoints.add(dataPoint);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("errBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                errorBars = new ErrorBars(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // An absent or empty val leaves index at -1; a non-numeric one makes
                // Integer.parseInt throw NumberFormatException, which aborts the whole parse.
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    index = Integer.parseInt(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("invertIfNegative") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    invertIfNegative = ChartsEnumUtil.parseBoolean(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("order") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    order = Integer.parseInt(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pictureOptions") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                pictureOptions = new PictureOptions(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shape") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    // An empty or missing val keeps the NONE default.
                    shapeType = ChartsEnumUtil.parseShapeType(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                chartShapeProperties = new ChartShapeProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("trendline") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                Trendline trendline = new Trendline(reader);
                trendlines.add(trendline);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                seriesText = new SeriesText(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("val") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                values = new Values(reader);
            }

            // Tested on the same event as the dispatch above, so the loop exits with the reader
            // still on the closing ser tag.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            }

            // One advance per pass, whether or not a branch matched.
            reader.get().next();
        }
    }

    @Override
    public BarChartSerie clone() {
        // Primitive and enum fields are copied by value; each non-null child and every list entry
        // is replaced by its clone rather than shared.
        BarChartSerie copy = new BarChartSerie();

        if (categoryAxis != null) {
            copy.categoryAxis = categoryAxis.clone();
        }

        if (dataLabels != null) {
            copy.dataLabels = dataLabels.clone();
        }

        for (DataPoint dataPoint : dataPoints) {
            copy.dataPoints.add(dataPoint.clone());
        }

        if (errorBars != null) {
            copy.errorBars = errorBars.clone();
        }

        copy.index = index;
        copy.invertIfNegative = invertIfNegative;
        copy.order = order;

        if (pictureOptions != null) {
            copy.pictureOptions = pictureOptions.clone();
        }

        copy.shapeType = shapeType;

        copy.chartShapeProperties = chartShapeProperties.clone();

        for (Trendline trendline : trendlines) {
            copy.trendlines.add(trendline.clone());
        }

        if (seriesText != null) {
            copy.seriesText = seriesText.clone();
        }

        if (values != null) {
            copy.values = values.clone();
        }

        return copy;
    }

    @Override
    public String toString() {
        // Concatenates elements in a fixed order that does not depend on the input's order. For
        // example index 2, order 0 and invertIfNegative true give <c:ser><c:idx val="2" /><c:order
        // val="0" />, then spPr if it passes the check below, then <c:invertIfNegative val="1"
        // /></c:ser>.
        String str = "<c:ser>";

        if (index >= 0) {
            // Rebuilds the opening tag together with idx rather than appending, so str still
            // begins with exactly one <c:ser>.
            str = "<c:ser><c:idx val=\"" + index + "\" />";
        }

        if (order >= 0) {
            str = str + "<c:order val=\"" + order + "\" />";
        }

        if (seriesText != null) {
            str = str + seriesText.toString();
        }

        // The properties are serialized first and kept only when
        // ChartShapeProperties.isEmptyElement rejects the text; that check, not a null test,
        // decides whether spPr appears.
        String shapeProperties = chartShapeProperties.toString();

        if (!ChartShapeProperties.isEmptyElement(shapeProperties)) {
            str = str + shapeProperties;
        }

        if (invertIfNegative) {
            str = str + "<c:invertIfNegative val=\"1\" />";
        }

        if (pictureOptions != null) {
            str = str + pictureOptions.toString();
        }

        for (int i = 0; i < dataPoints.size(); i++) {
            str = str + dataPoints.get(i).toString();
        }

        if (dataLabels != null) {
            str = str + dataLabels.toString();
        }

        for (int i = 0; i < trendlines.size(); i++) {
            str = str + trendlines.get(i).toString();
        }

        if (errorBars != null) {
            str = str + errorBars.toString();
        }

        if (categoryAxis != null) {
            str = str + categoryAxis.toString();
        }

        if (values != null) {
            str = str + values.toString();
        }

        // Written last, after val.
        if (shapeType != ShapeType.NONE) {
            str = str + "<c:shape val=\"" + ChartsEnumUtil.shapeTypeToString(shapeType) + "\" />";
        }

        str = str + "</c:ser>";

        return str;
    }

    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }

    public void setCategoryAxis(CategoryAxis categoryAxis) {
        this.categoryAxis = categoryAxis;
    }

    public DataLabels getDataLabels() {
        return dataLabels;
    }

    public void setDataLabels(DataLabels dataLabels) {
        this.dataLabels = dataLabels;
    }

    /**
     * Returns the live list, so callers add or remove data points through it; getTrendlines works
     * the same way.
     */
    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public ErrorBars getErrorBars() {
        return errorBars;
    }

    public void setErrorBars(ErrorBars errorBars) {
        this.errorBars = errorBars;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isInvertIfNegative() {
        return invertIfNegative;
    }

    public void setInvertIfNegative(boolean invertIfNegative) {
        this.invertIfNegative = invertIfNegative;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public PictureOptions getPictureOptions() {
        return pictureOptions;
    }

    public void setPictureOptions(PictureOptions pictureOptions) {
        this.pictureOptions = pictureOptions;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * No setter exists; callers change the returned instance in place.
     */
    public ChartShapeProperties getChartShapeProperties() {
        return chartShapeProperties;
    }

    public List<Trendline> getTrendlines() {
        return trendlines;
    }

    public SeriesText getSeriesText() {
        return seriesText;
    }

    public void setSeriesText(SeriesText seriesText) {
        this.seriesText = seriesText;
    }

    public Values getValues() {
        return values;
    }

    public void setValues(Values values) {
        this.values = values;
    }

}
