/*
 * Reads and writes one conditional element of a diagram layout definition. The package-private
 * constructor takes attributes from the reader's current start tag, then walks the shared reader
 * forward, building child elements until it reaches the matching "if" end tag. Attribute strings
 * become enums through chains of equality tests, or arrays through AttributeValueCodec; an
 * attribute that is missing or empty leaves its field at null or NONE. toString rebuilds the
 * markup from the fields in a fixed attribute order, and clone makes a copy that shares no arrays
 * or child objects with the original.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the test attributes of one "if" element plus its child layout elements, kept in document
 * order.
 */
public class IfElement {
    /**
     * The list-valued attributes (axis, count, hideLastTransition, pointType, start, step) stay
     * null when absent, and toString leaves out any that are null or zero-length.
     */
    private AxisType[] axis;
    private int[] count;
    private boolean[] hideLastTransition;
    /**
     * Kept as the raw attribute text; escaping happens only when toString writes it.
     */
    private String name;
    private ElementType[] pointType;
    private int[] start;
    private int[] step;
    private String value;

    /**
     * Filled by the parse loop in the order children appear, and written back in the same order.
     */
    private List<IElement> elements = new ArrayList<IElement>();
    /**
     * NONE marks an absent or unrecognised attribute, which toString then leaves out; this differs
     * from UNKNOWN, which stands for the literal text "none".
     */
    private VariableType argument = VariableType.NONE;
    private FunctionType function = FunctionType.NONE;
    private FunctionOperator functionOperator = FunctionOperator.NONE;
	
    /**
     * Leaves every field at its default; clone starts from this and then fills the copy.
     */
    public IfElement() {
		
    }
	
    /**
     * The reader must be positioned on the "if" start tag, because attributes are read from its
     * current event. On return the reader rests on the matching end tag, not past it.
     */
    IfElement(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElement(reader);
    }

    private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
        // Attributes are looked up without a namespace. A missing attribute gives null, which the
        // checks below treat the same as an empty string.
        name = reader.get().getAttributeValue(null, "name");
        value = reader.get().getAttributeValue(null, "val");
        String argumentString = reader.get().getAttributeValue(null, "arg");
        String axisString = reader.get().getAttributeValue(null, "axis");
        String countString = reader.get().getAttributeValue(null, "cnt");
        String functionString = reader.get().getAttributeValue(null, "func");
        String hideLastTransitionString = reader.get().getAttributeValue(null, "hideLastTrans");
        String functionOperatorString = reader.get().getAttributeValue(null, "op");
        String pointTypeString = reader.get().getAttributeValue(null, "ptType");
        String startString = reader.get().getAttributeValue(null, "st");
        String stepString = reader.get().getAttributeValue(null, "step");

        if (argumentString != null && argumentString.length() > 0) {
            // Known texts map to their enum, and any other text falls back to NONE, so it
            // disappears on output. For example, "dir" gives DIRECTION and is written back as
            // "dir", while "foo" gives NONE and is dropped. "none" maps to UNKNOWN so that it
            // survives a round trip.
            argument = argumentString != null && argumentString.equals("animLvl") ? VariableType.ANIMATION_LEVEL : argumentString != null && argumentString.equals("animOne") ? VariableType.ANIMATE_ONE : argumentString != null && argumentString.equals("bulEnabled") ? VariableType.BULLETS_ENABLED : argumentString != null && argumentString.equals("chMax") ? VariableType.CHILD_MAX : argumentString != null && argumentString.equals("chPref") ? VariableType.CHILD_PREFERENCE : argumentString != null && argumentString.equals("dir") ? VariableType.DIRECTION : argumentString != null && argumentString.equals("hierBranch") ? VariableType.HIERARCHY_BRANCH : argumentString != null && argumentString.equals("none") ? VariableType.UNKNOWN : argumentString != null && argumentString.equals("orgChart") ? VariableType.ORGANIZATIONAL_CHART_ALGORITHM : argumentString != null && argumentString.equals("resizeHandles") ? VariableType.RESIZE_HANDLES : VariableType.NONE;
        }

        if (axisString != null && axisString.length() > 0) {
            // The codec turns the whole attribute text into an array; the field keeps that array
            // as returned.
            axis = AttributeValueCodec.parseAxisTypes(axisString);
        }

        if (countString != null && countString.length() > 0) {
            count = AttributeValueCodec.parseIntArray(countString);
        }

        if (functionString != null && functionString.length() > 0) {
            // The outer test already ensures functionString is non-null, so the repeated null
            // tests never change the result. Unlike arg, there is no mapping for "none" here, so
            // "none" and any unknown text both become NONE and are omitted on output.
            function = functionString != null && functionString.equals("cnt") ? FunctionType.COUNT : functionString != null && functionString.equals("depth") ? FunctionType.DEPTH : functionString != null && functionString.equals("maxDepth") ? FunctionType.MAX_DEPTH : functionString != null && functionString.equals("pos") ? FunctionType.POSITION : functionString.equals("posEven") ? FunctionType.POSITION_EVEN : functionString != null && functionString.equals("posOdd") ? FunctionType.POSITION_ODD : functionString != null && functionString.equals("revPos") ? FunctionType.REVERSE_POSITION : functionString != null && functionString.equals("var") ? FunctionType.VARIABLE : FunctionType.NONE;
        }

        if (hideLastTransitionString != null && hideLastTransitionString.length() > 0) {
            hideLastTransition = AttributeValueCodec.parseBooleanArray(hideLastTransitionString);
        }

        if (functionOperatorString != null && functionOperatorString.length() > 0) {
            // Same pattern as func: the six comparison texts map to operators, and anything else
            // becomes NONE, which toString leaves out.
            functionOperator = functionOperatorString != null && functionOperatorString.equals("equ") ? FunctionOperator.EQUAL : functionOperatorString != null && functionOperatorString.equals("gt") ? FunctionOperator.GREATER_THAN : functionOperatorString != null && functionOperatorString.equals("gte") ? FunctionOperator.GREATER_THAN_OR_EQUAL_TO : functionOperatorString != null && functionOperatorString.equals("lt") ? FunctionOperator.LESS_THAN : functionOperatorString != null && functionOperatorString.equals("lte") ? FunctionOperator.LESS_THAN_OR_EQUAL_TO : functionOperatorString != null && functionOperatorString.equals("neq") ? FunctionOperator.NOT_EQUAL : FunctionOperator.NONE;
        }

        if (pointTypeString != null && pointTypeString.length() > 0) {
            pointType = AttributeValueCodec.parseElementTypes(pointTypeString);
        }

        if (startString != null && startString.length() > 0) {
            start = AttributeValueCodec.parseIntArray(startString);
        }

        if (stepString != null && stepString.length() > 0) {
            step = AttributeValueCodec.parseIntArray(stepString);
        }

        // Each pass tests the current event, then advances once. The first pass sees the "if"
        // start tag itself, which matches nothing and just moves on. For an empty element, the
        // next event is the end tag and the loop stops. Events that match no branch, such as text
        // or unhandled tags, are skipped by the closing next().
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                // Child constructors get the shared reader and advance it themselves; the same
                // pass then runs the end-tag test on wherever they left it.
                Algorithm algorithm = new Algorithm(reader);
                elements.add(algorithm);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("choose") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                Choose choose = new Choose(reader);
                elements.add(choose);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("constrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                // Constraint lists are gathered here rather than by a constructor. The inner loop
                // starts on the constrLst start tag, takes each constr child, and stops on the
                // constrLst end tag without moving past it, so the outer loop's next() does that.
                ConstraintList constraintList = new ConstraintList();
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("constr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                        // After a Constraint is built, the end test below runs in the same pass,
                        // so a constructor that leaves the reader on the constrLst end tag still
                        // ends the inner loop.
                        constraintList.add(new Constraint(reader));
                    }

                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("constrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                        break;
                    }

                    reader.get().next();
                }

                elements.add(constraintList);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("forEach") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                ForEachElement forEach = new ForEachElement(reader);
                elements.add(forEach);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("layoutNode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                LayoutNode layoutNode = new LayoutNode(reader);
                elements.add(layoutNode);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("presOf") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                PresentationOf presentationOf = new PresentationOf(reader);
                elements.add(presentationOf);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ruleLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                // Same pattern as the constraint list: collect rule children until the ruleLst end
                // tag, and leave the reader on that end tag.
                RuleList ruleList = new RuleList();
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rule") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                        ruleList.add(new Rule(reader));
                    }

                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ruleLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                        break;
                    }

                    reader.get().next();
                }

                elements.add(ruleList);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shape") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                Shape shape = new Shape(reader);
                elements.add(shape);
            }

            // This is tested after the child dispatch and before next(), which is why the reader
            // ends up on the "if" end tag and not past it.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("if") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
	public IfElement clone() {
        IfElement copy = new IfElement();

        if (axis != null) {
            copy.axis = new AxisType[axis.length];
            System.arraycopy(axis, 0, copy.axis, 0, axis.length);
        }

        if (count != null) {
            copy.count = new int[count.length];
            System.arraycopy(count, 0, copy.count, 0, count.length);
        }

        if (hideLastTransition != null) {
            copy.hideLastTransition = new boolean[hideLastTransition.length];
            System.arraycopy(hideLastTransition, 0, copy.hideLastTransition, 0, hideLastTransition.length);
        }

        if (pointType != null) {
            copy.pointType = new ElementType[pointType.length];
            System.arraycopy(pointType, 0, copy.pointType, 0, pointType.length);
        }

        if (start != null) {
            copy.start = new int[start.length];
            System.arraycopy(start, 0, copy.start, 0, start.length);
        }

        if (step != null) {
            copy.step = new int[step.length];
            System.arraycopy(step, 0, copy.step, 0, step.length);
        }

        // Each child is copied through its own clone, so the copy's list holds separate child
        // objects in the same order.
        for (IElement element : elements) {
            copy.elements.add(element.clone());
        }

        copy.argument = argument;
        copy.function = function;
        copy.name = name;
        copy.functionOperator = functionOperator;
        copy.value = value;

        return copy;
    }
    
    @Override
    public String toString() {
        String valueLocal = "";

        if (name != null) {
            // Only name and val go through escaping; the other attributes come from enums or the
            // codec.
            valueLocal += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
        }

        if (axis != null && axis.length > 0) {
            valueLocal += " axis=\"" + AttributeValueCodec.toAttributeValue(axis) + "\"";
        }

        if (pointType != null && pointType.length > 0) {
            valueLocal += " ptType=\"" + AttributeValueCodec.toAttributeValue(pointType) + "\"";
        }

        if (hideLastTransition != null && hideLastTransition.length > 0) {
            valueLocal += " hideLastTrans=\"" + AttributeValueCodec.toAttributeValue(hideLastTransition) + "\"";
        }

        if (start != null && start.length > 0) {
            valueLocal += " st=\"" + AttributeValueCodec.toAttributeValue(start) + "\"";
        }

        if (count != null && count.length > 0) {
            valueLocal += " cnt=\"" + AttributeValueCodec.toAttributeValue(count) + "\"";
        }

        if (step != null && step.length > 0) {
            valueLocal += " step=\"" + AttributeValueCodec.toAttributeValue(step) + "\"";
        }

        if (function != FunctionType.NONE) {
            // Reverses the parse mapping, so POSITION_EVEN is written as "posEven". If setFunction
            // stored null, null is not NONE, so the attribute is still written; no branch matches,
            // and it comes out as func="none".
            valueLocal += " func=\"" + (function == FunctionType.COUNT ? "cnt" : function == FunctionType.DEPTH ? "depth" : function == FunctionType.MAX_DEPTH ? "maxDepth" : function == FunctionType.POSITION ? "pos" : function == FunctionType.POSITION_EVEN ? "posEven" : function == FunctionType.POSITION_ODD ? "posOdd" : function == FunctionType.REVERSE_POSITION ? "revPos" : function == FunctionType.VARIABLE ? "var" : "none") + "\"";
        }

        if (argument != VariableType.NONE) {
            // UNKNOWN and the fallback both write "none"; when that is read back, it becomes
            // UNKNOWN. A null argument set through setArgument also ends up as arg="none".
            valueLocal += " arg=\"" + (argument == VariableType.ANIMATION_LEVEL ? "animLvl" : argument == VariableType.ANIMATE_ONE ? "animOne" : argument == VariableType.BULLETS_ENABLED ? "bulEnabled" : argument == VariableType.CHILD_MAX ? "chMax" : argument == VariableType.CHILD_PREFERENCE ? "chPref" : argument == VariableType.DIRECTION ? "dir" : argument == VariableType.HIERARCHY_BRANCH ? "hierBranch" : argument == VariableType.UNKNOWN ? "none" : argument == VariableType.ORGANIZATIONAL_CHART_ALGORITHM ? "orgChart" : argument == VariableType.RESIZE_HANDLES ? "resizeHandles" : "none") + "\"";
        }

        if (functionOperator != FunctionOperator.NONE) {
            valueLocal += " op=\"" + (functionOperator == FunctionOperator.EQUAL ? "equ" : functionOperator == FunctionOperator.GREATER_THAN ? "gt" : functionOperator == FunctionOperator.GREATER_THAN_OR_EQUAL_TO ? "gte" : functionOperator == FunctionOperator.LESS_THAN ? "lt" : functionOperator == FunctionOperator.LESS_THAN_OR_EQUAL_TO ? "lte" : functionOperator == FunctionOperator.NOT_EQUAL ? "neq" : "none") + "\"";
        }

        if (value != null) {
            valueLocal += " val=\"" + Util.encodeEscapeCharacters(value) + "\"";
        }

        // No namespace declaration is written, so the output relies on surrounding markup binding
        // the dgm prefix.
        valueLocal = "<dgm:if" + valueLocal + ">";

        for (int i = 0; i < elements.size(); i++) {
            // Each child's markup comes from its own toString, placed directly after the start tag
            // without separators.
            valueLocal += elements.get(i).toString();
        }

        // The closing tag is always written, so an element with no children comes out as a start
        // and end pair, not a self-closing tag.
        valueLocal += "</dgm:if>";

        return valueLocal;
    }
	
    /**
     * Returns the live list: anything a caller adds or removes changes what toString writes and
     * what clone copies.
     */
    public List<IElement> getElements() {
        return elements;
    }	

    public VariableType getArgument() {
        return argument;
    }

    /**
     * NONE removes arg from the output; any other value, including null, makes toString write it.
     */
    public void setArgument(VariableType argument) {
        this.argument = argument;
    }

    /**
     * The getters for array fields return the stored array, not a copy, so changing an element
     * changes this object.
     */
    public AxisType[] getAxis() {
        return axis;
    }

    /**
     * The caller's array is stored as it is: later changes to it show up here, and toString leaves
     * it out if it is zero-length.
     */
    public void setAxis(AxisType[] axis) {
        this.axis = axis;
    }

    public int[] getCount() {
        return count;
    }

    public void setCount(int[] count) {
        this.count = count;
    }

    public FunctionType getFunction() {
        return function;
    }

    /**
     * NONE omits func from the output; null writes func="none".
     */
    public void setFunction(FunctionType function) {
        this.function = function;
    }

    public boolean[] getHideLastTransition() {
        return hideLastTransition;
    }

    public void setHideLastTransition(boolean[] hideLastTransition) {
        this.hideLastTransition = hideLastTransition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FunctionOperator getFunctionOperator() {
        return functionOperator;
    }

    /**
     * NONE omits op from the output; null writes op="none".
     */
    public void setFunctionOperator(FunctionOperator functionOperator) {
        this.functionOperator = functionOperator;
    }

    public ElementType[] getPointType() {
        return pointType;
    }

    public void setPointType(ElementType[] pointType) {
        this.pointType = pointType;
    }

    public int[] getStart() {
        return start;
    }

    public void setStart(int[] start) {
        this.start = start;
    }

    public int[] getStep() {
        return step;
    }

    public void setStep(int[] step) {
        this.step = step;
    }

    public String getValue() {
        return value;
    }

    /**
     * A null value omits val from the output, while any string, including an empty one, is written
     * after escaping.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
