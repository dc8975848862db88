/*
 * Models a bubble chart read from a c:bubbleChart element and writes it back as markup. It holds
 * the series, shared data labels, bubble options and up to two axis ids. The package-private
 * constructor runs readElements, which walks the reader until the closing bubbleChart tag. It
 * parses scalar settings from val attributes and hands the reader to BubbleChartSerie and
 * DataLabels for nested elements. toString emits the stored state in a fixed order and drops unset
 * values; clone copies scalars and clones each series and the labels.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class BubbleChart extends Chart {

    /**
     * -1 means no id: toString writes an axId only for values above -1, and the parser uses -1 to
     * pick which slot the next axId fills.
     */
    private long firstAxisID = -1;
    private long secondAxisID = -1;
    private boolean bubble3D;
    /**
     * -1 means unset; only values from 0 to 300 are written out.
     */
    private int scale = -1;
    private DataLabels dataLabels;
    /**
     * One entry per ser element, in document order.
     */
    private List<BubbleChartSerie> series = new ArrayList<BubbleChartSerie>();
    private boolean showNegativeBubbles;
    /**
     * NONE marks an absent sizeRepresents element.
     */
    private SizeRepresents sizeRepresents = SizeRepresents.NONE;
    /**
     * Unlike the other flags, this one is always written, as 1 or 0.
     */
    private boolean varyColors;

    public BubbleChart() {

    }

    /**
     * Parses from the reader's current event through the first closing bubbleChart tag in the
     * chart namespace.
     */
    BubbleChart(InternalXMLStreamReader reader) throws XMLStreamException {
        readElements(reader);
    }

    /**
     * Follows the same pattern as BarChartSerie: dispatch on the current start tag, then test for
     * the closing tag, then advance one event. Any unmatched event is skipped by the advance.
     */
    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {

            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    // the first axId fills the first axis, the next one the second
                    if (firstAxisID == -1) {
                        // Parsed as long, matching the field. A third axId is
                        // ignored. A real id of -1 cannot be told apart from unset.
                        firstAxisID = Long.parseLong(value);
                    } else if (secondAxisID == -1) {
                        secondAxisID = Long.parseLong(value);
                    }
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bubble3D") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    bubble3D = ChartsEnumUtil.parseBoolean(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bubbleScale") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    // A non-numeric value makes Integer.parseInt throw and ends the parse. Numbers
                    // out of range are stored anyway and only filtered when writing.
                    scale = Integer.parseInt(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                dataLabels = new DataLabels(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                // Each ser element appends a new series, while a repeated dLbls keeps only the
                // last one read.
                BubbleChartSerie bubbleChartSerie = new BubbleChartSerie(reader);
                series.add(bubbleChartSerie);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showNegBubbles") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    showNegativeBubbles = ChartsEnumUtil.parseBoolean(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sizeRepresents") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    sizeRepresents = ChartsEnumUtil.parseSizeRepresents(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                String value = reader.get().getAttributeValue(null, "val");

                if (value != null && value.length() > 0) {
                    varyColors = ChartsEnumUtil.parseBoolean(value);
                }
            }

            // Tested on the same event as the dispatch, so the loop exits with the reader on the
            // closing tag.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bubbleChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public BubbleChart clone() {
        // Scalars and the enum are copied; each series and the data labels are cloned so the copy
        // does not share them.
        BubbleChart copy = new BubbleChart();

        copy.firstAxisID = firstAxisID;
        copy.secondAxisID = secondAxisID;
        copy.bubble3D = bubble3D;
        copy.scale = scale;

        if (dataLabels != null) {
            copy.dataLabels = dataLabels.clone();
        }

        for (BubbleChartSerie bubbleChartSerie : series) {
            copy.series.add(bubbleChartSerie.clone());
        }

        copy.showNegativeBubbles = showNegativeBubbles;
        copy.sizeRepresents = sizeRepresents;
        copy.varyColors = varyColors;

        return copy;
    }

    @Override
    public String toString() {
        // Emits varyColors first, then every series, dLbls, the optional settings, and finally the
        // axis ids. For example varyColors false, one series, scale 150 and axis ids 500 and 600
        // give <c:bubbleChart><c:varyColors val="0" />, the series markup, <c:bubbleScale
        // val="150" />, <c:axId val="500" /><c:axId val="600" /></c:bubbleChart>.
        String str = "";

        if (varyColors) {
            str = "<c:bubbleChart>";
            str = str + "<c:varyColors val=\"1\" />";
        } else {
            str = "<c:bubbleChart>";
            str = str + "<c:varyColors val=\"0\" />";
        }

        for (int i = 0; i < series.size(); i++) {
            str = str + series.get(i).toString();
        }

        if (dataLabels != null) {
            str = str + dataLabels.toString();
        }

        if (bubble3D) {
            str = str + "<c:bubble3D val=\"1\" />";
        }

        // Bounds are inclusive from 0 to 300. A scale of 300 is written, while 301 or the default
        // -1 is dropped, even when set through setScale.
        if (scale >= 0 && scale < 301) {
            str = str + "<c:bubbleScale val=\"" + scale + "\" />";
        }

        if (showNegativeBubbles) {
            str = str + "<c:showNegBubbles val=\"1\" />";
        }

        if (sizeRepresents != SizeRepresents.NONE) {
            str = str + "<c:sizeRepresents val=\"" + ChartsEnumUtil.sizeRepresentsToString(sizeRepresents) + "\" />";
        }

        // Each test looks only at its own field, so a second id set through the setter is written
        // even when the first is -1.
        if (firstAxisID > -1) {
            str = str + "<c:axId val=\"" + firstAxisID + "\" />";
        }

        if (secondAxisID > -1) {
            str = str + "<c:axId val=\"" + secondAxisID + "\" />";
        }

        str = str + "</c:bubbleChart>";

        return str;
    }

    public long getFirstAxisID() {
        return firstAxisID;
    }

    public void setFirstAxisID(long firstAxisID) {
        this.firstAxisID = firstAxisID;
    }

    public long getSecondAxisID() {
        return secondAxisID;
    }

    public void setSecondAxisID(long secondAxisID) {
        this.secondAxisID = secondAxisID;
    }

    public boolean isBubble3D() {
        return bubble3D;
    }

    public void setBubble3D(boolean value) {
        bubble3D = value;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public DataLabels getDataLabels() {
        return dataLabels;
    }

    public void setDataLabels(DataLabels dataLabels) {
        this.dataLabels = dataLabels;
    }

    /**
     * Returns the live list, so series are added in code by adding to it.
     */
    public List<BubbleChartSerie> getSeries() {
        return series;
    }

    public boolean isShowNegativeBubbles() {
        return showNegativeBubbles;
    }

    public void setShowNegativeBubbles(boolean value) {
        showNegativeBubbles = value;
    }

    public SizeRepresents getSizeRepresents() {
        return sizeRepresents;
    }

    public void setSizeRepresents(SizeRepresents value) {
        sizeRepresents = value;
    }

    public boolean hasVaryColors() {
        return varyColors;
    }

    public void setVaryColors(boolean value) {
        varyColors = value;
    }

}
