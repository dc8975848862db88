/*
 * Reads a DrawingML shape-properties element from a shared streaming XML reader into optional
 * child objects, deep-clones them, and writes them back as an a:spPr string. The reading
 * constructor must be called with the reader on the spPr start element. The bwMode attribute is
 * taken from that position. parse then walks forward, hands the reader to a child's constructor
 * whenever a known child start element appears, and stops on the matching spPr end element. Every
 * child field stays null unless that element was seen or a setter filled it, and toString emits
 * only the non-null ones.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeProperties {

    /**
     * Each child field holds the last matching element read, so a second occurrence of the same
     * element replaces the first.
     */
    private PictureFill pictureFill;
    private EffectList effectList;
    private GradientFill gradientFill;
    private GroupFill groupFill;
    private Outline outline;
    private NoFill noFill;
    private PatternFill patternFill;
    private PresetGeometry presetGeometry;
    private Scene3D scene3D;
    private SolidFill solidFill;
    private Shape3D shape3D;
    private Transform2D transform2D;
    /**
     * NONE stands for a missing or empty bwMode attribute, and toString leaves the attribute out
     * while this value is kept.
     */
    private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;

    public ShapeProperties() {

    }

    /**
     * The reader is shared with, and advanced by, every child constructor that parse calls; on
     * return it rests on the closing spPr element, because the loop breaks there without calling
     * next().
     */
    public ShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        parse(reader);
    }

    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
        // The attribute is read before the loop moves the cursor, so it must come from the spPr
        // start element itself; an empty string is treated like a missing attribute.
        String attributeValue = reader.get().getAttributeValue(null, "bwMode");

        if (attributeValue != null && attributeValue.length() > 0) {
            blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(attributeValue);
        }

        // Each pass checks the current event against the known child names, all in the main
        // DrawingML namespace. Elements with other names or namespaces are passed over one event
        // at a time by the next() call at the bottom.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Child constructors take the shared reader and read their own content from it, so
                // wherever they leave the cursor is where this loop's end check and next()
                // continue.
                pictureFill = new PictureFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                effectList = new EffectList(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                gradientFill = new GradientFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // GroupFill and NoFill are built without the reader, so nothing is read from their
                // elements; the loop simply steps through them.
                groupFill = new GroupFill();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                outline = new Outline(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                noFill = new NoFill();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                patternFill = new PatternFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstGeom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                presetGeometry = new PresetGeometry(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                scene3D = new Scene3D(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                solidFill = new SolidFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                shape3D = new Shape3D(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                transform2D = new Transform2D(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Skip the whole extension list up to its end element
                while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    reader.get().next();
                }
            }

            // This test runs after the dispatch, so the loop stops on the spPr end without calling
            // next(). After an extLst skip the cursor sits on the extLst end element, which fails
            // this test and is stepped past below.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public ShapeProperties clone() {
        ShapeProperties copy = new ShapeProperties();
        copy.blackWhiteMode = blackWhiteMode;

        if (pictureFill != null) {
            copy.pictureFill = pictureFill.clone();
        }

        if (effectList != null) {
            copy.effectList = effectList.clone();
        }
        if (gradientFill != null) {
            copy.gradientFill = gradientFill.clone();
        }
        if (groupFill != null) {
            copy.groupFill = groupFill.clone();
        }
        if (outline != null) {
            copy.outline = outline.clone();
        }
        if (noFill != null) {
            copy.noFill = noFill.clone();
        }
        if (patternFill != null) {
            copy.patternFill = patternFill.clone();
        }
        if (presetGeometry != null) {
            copy.presetGeometry = presetGeometry.clone();
        }
        if (scene3D != null) {
            copy.scene3D = scene3D.clone();
        }
        if (solidFill != null) {
            copy.solidFill = solidFill.clone();
        }
        if (shape3D != null) {
            copy.shape3D = shape3D.clone();
        }
        if (transform2D != null) {
            copy.transform2D = transform2D.clone();
        }

        return copy;
    }

    @Override
    public String toString() {
        String str = "<a:spPr";

        if (blackWhiteMode != BlackWhiteMode.NONE) {
            // The DrawingUtil overload of parseBlackWhiteMode that takes the enum supplies the
            // attribute text, while parse uses the overload that takes a string.
            str += " bwMode=\"" + DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode) + "\"";
        }

        str += ">";

        if (transform2D != null) {
            str += transform2D.toString();
        }

        if (presetGeometry != null) {
            str += presetGeometry.toString();
        }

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

        if (outline != null) {
            str += outline.toString();
        }

        if (effectList != null) {
            str += effectList.toString();
        }

        if (scene3D != null) {
            str += scene3D.toString();
        }

        if (shape3D != null) {
            str += shape3D.toString();
        }

        str += "</a:spPr>";

        return str;
    }

    /**
     * Returns true only for the exact text that toString produces when bwMode is NONE and no child
     * is set. Any other string gives false, including one with whitespace between the tags or one
     * carrying a bwMode attribute. A null argument makes the equals call throw
     * NullPointerException.
     */
    public static boolean isEmpty(String xml) {
        if (xml.equals("<a:spPr></a:spPr>")) {
            return true;
        }

        return false;
    }

    public BlackWhiteMode getBlackWhiteMode() {
        return blackWhiteMode;
    }

    public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode) {
        this.blackWhiteMode = blackWhiteMode;
    }

    public PictureFill getPictureFill() {
        return pictureFill;
    }

    /**
     * Setters store the reference as given. Null clears that part, so toString and clone skip it.
     */
    public void setPictureFill(PictureFill pictureFill) {
        this.pictureFill = pictureFill;
    }

    public EffectList getEffectList() {
        return effectList;
    }

    public void setEffectList(EffectList effectList) {
        this.effectList = effectList;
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

    public Outline getOutline() {
        return outline;
    }

    public void setOutline(Outline outline) {
        this.outline = outline;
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

    public PresetGeometry getPresetGeometry() {
        return presetGeometry;
    }

    public void setPresetGeometry(PresetGeometry presetGeometry) {
        this.presetGeometry = presetGeometry;
    }

    public Scene3D getScene3D() {
        return scene3D;
    }

    public void setScene3D(Scene3D scene3D) {
        this.scene3D = scene3D;
    }

    public SolidFill getSolidFill() {
        return solidFill;
    }

    public void setSolidFill(SolidFill solidFill) {
        this.solidFill = solidFill;
    }

    public Shape3D getShape3D() {
        return shape3D;
    }

    public void setShape3D(Shape3D shape3D) {
        this.shape3D = shape3D;
    }

    public Transform2D getTransform2D() {
        return transform2D;
    }

    public void setTransform2D(Transform2D transform2D) {
        this.transform2D = transform2D;
    }
}
