/*
 * Holds the table-level properties of a DrawingML table: seven banding and emphasis flags, up to
 * six fill objects, and either a full TableStyle or just a style id. The package-private
 * constructor fills an instance from a stream reader positioned on an a:tblPr start element. It
 * reads the attributes first, then walks the child events until the matching end tag. toString
 * writes the state back as an a:tblPr element. isEmptyElement recognises the exact output of an
 * instance with nothing set.
 */
package com.syterel.office.drawing.tables;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.GradientFill;
import com.syterel.office.drawing.GroupFill;
import com.syterel.office.drawing.NoFill;
import com.syterel.office.drawing.PatternFill;
import com.syterel.office.drawing.PictureFill;
import com.syterel.office.drawing.SolidFill;
import com.syterel.office.drawing.tableStyles.TableStyle;
import com.syterel.xml.stream.XMLStreamException;

public class TableProperties {

    /**
     * Each fill kind has its own field, and neither reading nor the setters clear the others, so
     * several fills can be held at once; toString writes every non-null one.
     */
    private PictureFill pictureFill;
    private GradientFill gradientFill;
    private GroupFill groupFill;
    private NoFill noFill;
    private PatternFill patternFill;
    private SolidFill solidFill;
    /**
     * When both style and styleId are set, toString writes only style and leaves styleId out.
     */
    private TableStyle style;
    private String styleId;

    /**
     * Flags default to false. read changes one only when its attribute is present and non-empty,
     * and toString writes only the true ones as "1", so false is expressed by leaving the
     * attribute out.
     */
    private boolean bandedColumns;
    private boolean bandedRows;
    private boolean firstColumn;
    private boolean firstRow;
    private boolean lastColumn;
    private boolean lastRow;
    private boolean rightToLeft;

    public TableProperties() {

    }

    /**
     * The reader must be on the a:tblPr start element, because read takes the attributes from the
     * current event before it moves the cursor.
     */
    TableProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        read(reader);
    }

    private void read(InternalXMLStreamReader reader) throws XMLStreamException {
        // All attributes are read before the loop below calls next(), since they belong to the
        // start element the cursor is on now.
        String bandCol = reader.get().getAttributeValue(null, "bandCol");
        String bandRow = reader.get().getAttributeValue(null, "bandRow");
        String firstCol = reader.get().getAttributeValue(null, "firstCol");
        String firstRow = reader.get().getAttributeValue(null, "firstRow");
        String lastCol = reader.get().getAttributeValue(null, "lastCol");
        String lastRow = reader.get().getAttributeValue(null, "lastRow");
        String rtl = reader.get().getAttributeValue(null, "rtl");

        // A missing or empty attribute keeps the default false; otherwise
        // DrawingEnumUtil.parseBoolean turns the text into the flag value.
        if (bandCol != null && bandCol.length() > 0) {
            bandedColumns = DrawingEnumUtil.parseBoolean(bandCol);
        }

        if (bandRow != null && bandRow.length() > 0) {
            bandedRows = DrawingEnumUtil.parseBoolean(bandRow);
        }

        if (firstCol != null && firstCol.length() > 0) {
            this.firstColumn = DrawingEnumUtil.parseBoolean(firstCol);
        }

        if (firstRow != null && firstRow.length() > 0) {
            this.firstRow = DrawingEnumUtil.parseBoolean(firstRow);
        }

        if (lastCol != null && lastCol.length() > 0) {
            lastColumn = DrawingEnumUtil.parseBoolean(lastCol);
        }

        if (lastRow != null && lastRow.length() > 0) {
            this.lastRow = DrawingEnumUtil.parseBoolean(lastRow);
        }

        if (rtl != null && rtl.length() > 0) {
            rightToLeft = DrawingEnumUtil.parseBoolean(rtl);
        }

        // On each pass the current event is compared with the known drawingml children. Fill and
        // style constructors that take the reader consume their own element, and the loop then
        // continues from wherever they leave the cursor. Then it checks for the closing tblPr, and
        // otherwise advances one event. Unrecognised elements, including ones in other namespaces,
        // are passed over event by event.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                pictureFill = new PictureFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                gradientFill = new GradientFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // grpFill and noFill carry no content that is read here, so only their presence is
                // recorded, by constructing an empty object.
                groupFill = new GroupFill();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                noFill = new NoFill();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                patternFill = new PatternFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                solidFill = new SolidFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tableStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                style = new TableStyle(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tableStyleId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // getElementText collects the text content and leaves the cursor on the
                // tableStyleId end tag, which the next() at the bottom of the loop then steps
                // past.
                styleId = reader.get().getElementText();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The extension list is skipped by advancing until its own end tag; its contents
                // are discarded, so toString never writes an extLst back.
                while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    reader.get().next();
                }
            }

            // The loop ends only on the end tag of tblPr in the drawingml namespace. The caller
            // receives the reader positioned on that end tag.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public TableProperties clone() {
        // Fills and the style are copied through their own clone methods. styleId and the boolean
        // flags are plain values and are assigned directly.
        TableProperties copy = new TableProperties();

        if (pictureFill != null) {
            copy.pictureFill = pictureFill.clone();
        }

        if (gradientFill != null) {
            copy.gradientFill = gradientFill.clone();
        }

        if (groupFill != null) {
            copy.groupFill = groupFill.clone();
        }

        if (noFill != null) {
            copy.noFill = noFill.clone();
        }

        if (patternFill != null) {
            copy.patternFill = patternFill.clone();
        }

        if (solidFill != null) {
            copy.solidFill = solidFill.clone();
        }

        if (style != null) {
            copy.style = style.clone();
        }

        copy.styleId = styleId;

        copy.bandedColumns = bandedColumns;

        copy.bandedRows = bandedRows;

        copy.firstColumn = firstColumn;

        copy.firstRow = firstRow;

        copy.lastColumn = lastColumn;

        copy.lastRow = lastRow;

        copy.rightToLeft = rightToLeft;

        return copy;
    }

    @Override
    public String toString() {
        // Attributes are appended in a fixed order: rtl, firstRow, firstCol, lastRow, lastCol,
        // bandRow, bandCol. For example, with only firstRow and bandRow true the opening tag
        // becomes <a:tblPr firstRow="1" bandRow="1">.
        String attributes = "";

        if (rightToLeft) {
            attributes += " rtl=\"1\"";
        }

        if (firstRow) {
            attributes += " firstRow=\"1\"";
        }

        if (firstColumn) {
            attributes += " firstCol=\"1\"";

        }

        if (lastRow) {
            attributes += " lastRow=\"1\"";

        }

        if (lastColumn) {
            attributes += " lastCol=\"1\"";
        }

        if (bandedRows) {
            attributes += " bandRow=\"1\"";
        }

        if (bandedColumns) {
            attributes += " bandCol=\"1\"";
        }

        // Children follow in the order noFill, solidFill, gradFill, blipFill, pattFill, grpFill,
        // then the style or the style id. This differs from the order in which read may meet them.
        String str = "<a:tblPr" + attributes + ">";

        if (noFill != null) {
            str += noFill.toString();
        }

        if (solidFill != null) {
            str += solidFill.toString();
        }

        if (gradientFill != null) {
            str += gradientFill.toString();
        }

        if (pictureFill != null) {
            str += pictureFill.toString();
        }

        if (patternFill != null) {
            str += patternFill.toString();
        }

        if (groupFill != null) {
            str += groupFill.toString();
        }

        if (style != null) {
            str += style.toString();
        } else if (styleId != null) {
            // The id is passed through Util.encodeEscapeCharacters before it is placed as element
            // text.
            str += "<a:tableStyleId>" + Util.encodeEscapeCharacters(styleId) + "</a:tableStyleId>";
        }

        str += "</a:tblPr>";

        return str;
    }

    /**
     * Compares against the literal output of toString when no flag is true, no fill is set and
     * neither style nor styleId is present. Any attribute or child makes this false.
     */
    static boolean isEmptyElement(String str) {
        if (str.equals("<a:tblPr></a:tblPr>")) {
            return true;
        }

        return false;
    }

    public PictureFill getPictureFill() {
        return pictureFill;
    }

    public void setPictureFill(PictureFill pictureFill) {
        this.pictureFill = pictureFill;
    }

    public GradientFill getGradientFill() {
        return gradientFill;
    }

    public void setGradientFill(GradientFill gradientFill) {
        this.gradientFill = gradientFill;
    }

    public GroupFill getGroupFill() {
        return groupFill;
    }

    public void setGroupFill(GroupFill groupFill) {
        this.groupFill = groupFill;
    }

    public NoFill getNoFill() {
        return noFill;
    }

    public void setNoFill(NoFill noFill) {
        this.noFill = noFill;
    }

    public PatternFill getPatternFill() {
        return patternFill;
    }

    public void setPatternFill(PatternFill patternFill) {
        this.patternFill = patternFill;
    }

    public SolidFill getSolidFill() {
        return solidFill;
    }

    public void setSolidFill(SolidFill solidFill) {
        this.solidFill = solidFill;
    }

    public TableStyle getStyle() {
        return style;
    }

    public void setStyle(TableStyle style) {
        this.style = style;
    }

    public String getStyleID() {
        return styleId;
    }

    /**
     * The id is written only while no TableStyle object is set; see toString.
     */
    public void setStyleID(String styleID) {
        this.styleId = styleID;
    }

    /**
     * Specifies whether column banding is applied to this table.
     * 
     * @return true if column banding is applied to this table. Otherwise, false
     */
    public boolean isBandedColumns() {
        return bandedColumns;
    }

    public void setBandedColumns(boolean bandedColumns) {
        // Only true reaches the output, as bandCol="1".
        this.bandedColumns = bandedColumns;
    }

    /**
     * Specifies whether row banding is applied to this table.
     * 
     * @return true if row banding is applied to this table. Otherwise, false
     */
    public boolean isBandedRows() {
        return bandedRows;
    }

    public void setBandedRows(boolean bandedRows) {
        this.bandedRows = bandedRows;
    }

    /**
     * Specifies whether special formatting for the first column is included when displaying this
     * table.
     * 
     * @return true if the first column formatting is included. Otherwise, false
     */
    public boolean isFirstColumn() {
        return firstColumn;
    }

    public void setFirstColumn(boolean firstColumn) {
        this.firstColumn = firstColumn;
    }

    /**
     * Specifies whether special formatting for the first row is included when displaying this
     * table.
     * 
     * @return true if the first row formatting is included. Otherwise, false
     */
    public boolean isFirstRow() {
        return firstRow;
    }

    public void setFirstRow(boolean firstRow) {
        this.firstRow = firstRow;
    }

    /**
     * Specifies whether special formatting for the last column is included when displaying this
     * table.
     * 
     * @return true if the last column formatting is included. Otherwise, false
     */
    public boolean isLastColumn() {
        return lastColumn;
    }

    public void setLastColumn(boolean lastColumn) {
        this.lastColumn = lastColumn;
    }

    /**
     * Specifies whether special formatting for the last row is included when displaying this
     * table.
     * 
     * @return true if the last row formatting is included. Otherwise, false
     */
    public boolean isLastRow() {
        return lastRow;
    }

    public void setLastRow(boolean lastRow) {
        this.lastRow = lastRow;
    }

    /**
     * Specifies whether the rows in this table are rendered from right to left.
     */
    public boolean isRightToLeft() {
        return rightToLeft;
    }

    /**
     * When true, this is written as the first attribute of a:tblPr.
     */
    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

}
