/*
 * Models a diagram layout forEach element: iteration attributes (name, ref, axis, point types,
 * start, count, step, hide-last-transition flags) plus an ordered list of child layout elements.
 * The reader constructor delegates to parseElement. That method takes the attributes from the
 * current start tag, then walks the child events, building each recognised child and appending it
 * until the matching end tag. clone deep-copies the arrays and children, and toString writes
 * everything back as a dgm:forEach element. The getters and setters pass arrays and the list by
 * reference.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class ForEachElement implements IElement, ILayoutNodeElement {
	/**
	 * Children in document order: algorithms, choose blocks, constraint and rule lists, nested
	 * forEach elements, layout nodes, presOf and shape elements.
	 */
	private List<IElement> elements;
	/**
	 * Each array field stays null when its attribute is absent or empty, and toString omits null
	 * or empty arrays, so an unset value and an empty array both produce no attribute.
	 */
	private AxisType[] axis;
	private int[] count;
	private boolean[] hideLastTransition;
	private String name;
	private ElementType[] pointType;
	private String reference;
	private int[] start;
	private int[] step;

	public ForEachElement() {
		elements = new ArrayList<IElement>();
	}

	/**
	 * The list is created before parsing because parseElement appends to it.
	 */
	ForEachElement(InternalXMLStreamReader reader) throws XMLStreamException {
		elements = new ArrayList<IElement>();
		parseElement(reader);
	}

	/**
	 * The reader must be on the forEach start tag, since every attribute comes from the current
	 * event before the first next(). The locals hideLastTransition and pointType shadow the fields
	 * of the same name, so the assignments below need the this prefix.
	 */
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
		name = reader.get().getAttributeValue(null, "name");
		reference = reader.get().getAttributeValue(null, "ref");
		String axisStr = reader.get().getAttributeValue(null, "axis");
		String countStr = reader.get().getAttributeValue(null, "cnt");
		String hideLastTransition = reader.get().getAttributeValue(null, "hideLastTrans");
		String pointType = reader.get().getAttributeValue(null, "ptType");
		String startStr = reader.get().getAttributeValue(null, "st");
		String stepStr = reader.get().getAttributeValue(null, "step");

		if (axisStr != null && axisStr.length() > 0) {
			this.axis = AttributeValueCodec.parseAxisTypes(axisStr);
		}

		if (countStr != null && countStr.length() > 0) {
			this.count = AttributeValueCodec.parseIntArray(countStr);
		}

		if (hideLastTransition != null && hideLastTransition.length() > 0) {
			this.hideLastTransition = AttributeValueCodec.parseBooleanArray(hideLastTransition);
		}

		if (pointType != null && pointType.length() > 0) {
			this.pointType = AttributeValueCodec.parseElementTypes(pointType);
		}

		if (startStr != null && startStr.length() > 0) {
			this.start = AttributeValueCodec.parseIntArray(startStr);
		}

		if (stepStr != null && stepStr.length() > 0) {
			this.step = AttributeValueCodec.parseIntArray(stepStr);
		}

		// Steps off the start tag so the loop begins at the first child event.
		reader.get().next();

		// Each event is tested once per pass. A child constructor consumes its element, and the
		// pass then resumes from wherever it left the reader. Unrecognised events are skipped by
		// next().
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				Algorithm alg = new Algorithm(reader);
				elements.add(alg);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("choose") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				Choose choose = new Choose(reader);
				elements.add(choose);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("constrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				// Constraint lists are gathered inline. The inner loop starts on the constrLst
				// start tag, adds each constr child and stops on the constrLst end tag, which the
				// outer next() then steps past.
				ConstraintList constrLst = new ConstraintList();

				while (true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("constr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
						Constraint constraint = new Constraint(reader);
						constrLst.add(constraint);
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("constrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
						break;
					}

					reader.get().next();
				}

				elements.add(constrLst);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("forEach") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				// A nested forEach recurses through this same constructor and returns with the
				// reader on its own forEach end tag.
				ForEachElement forEach = new ForEachElement(reader);
				elements.add(forEach);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("layoutNode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				LayoutNode node = new LayoutNode(reader);
				elements.add(node);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("presOf") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				PresentationOf shape = new PresentationOf(reader);
				elements.add(shape);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ruleLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				// Rule lists follow the same inline pattern, ending on the ruleLst end tag.
				RuleList ruleLst = new RuleList();

				while (true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rule") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
						Rule rule = new Rule(reader);
						ruleLst.add(rule);
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ruleLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
						break;
					}

					reader.get().next();
				}

				elements.add(ruleLst);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shape") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				Shape shape = new Shape(reader);
				elements.add(shape);
			}

			else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("forEach") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				// The end test is chained as an else, so it never runs in a pass that parsed a
				// child. When a nested forEach returns on its own forEach end tag, that tag
				// therefore does not stop this loop, and next() moves on. Only an end tag reached
				// through this loop's own next() calls ends it.
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ForEachElement clone() {
		ForEachElement copy = new ForEachElement();

		// Each array is copied into a new array, so changing the clone's arrays leaves this
		// element alone. AxisType and ElementType entries are copied as references.
		if (this.axis != null) {
			copy.axis = new AxisType[this.axis.length];
			System.arraycopy(this.axis, 0, copy.axis, 0, this.axis.length);
		}

		if (this.count != null) {
			copy.count = new int[this.count.length];
			System.arraycopy(this.count, 0, copy.count, 0, this.count.length);
		}

		if (this.hideLastTransition != null) {
			copy.hideLastTransition = new boolean[this.hideLastTransition.length];
			System.arraycopy(this.hideLastTransition, 0, copy.hideLastTransition, 0, this.hideLastTransition.length);
		}

		if (this.pointType != null) {
			copy.pointType = new ElementType[this.pointType.length];
			System.arraycopy(this.pointType, 0, copy.pointType, 0, this.pointType.length);
		}

		if (this.start != null) {
			copy.start = new int[this.start.length];
			System.arraycopy(this.start, 0, copy.start, 0, this.start.length);
		}

		if (this.step != null) {
			copy.step = new int[this.step.length];
			System.arraycopy(this.step, 0, copy.step, 0, this.step.length);
		}

		// Every child is cloned, so the copy gets its own nested tree as deep as each child's
		// clone goes.
		for (IElement item : elements) {
			copy.elements.add(item.clone());
		}

		// The strings are shared, and since String is immutable neither copy can alter the
		// other's.
		copy.name = this.name;
		copy.reference = this.reference;

		return copy;
	}

	@Override
	public String toString() {
		// Attributes are written in a fixed order: name, ref, axis, ptType, hideLastTrans, st,
		// cnt, step. This order differs from the read order, which has no effect because XML
		// attribute order carries no meaning.
		String xml = "";

		if (name != null) {
			// Only the two string attributes pass through Util.encodeEscapeCharacters, while the
			// array values are formatted by AttributeValueCodec.
			xml += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		if (reference != null) {
			xml += " ref=\"" + Util.encodeEscapeCharacters(reference) + "\"";
		}

		if (axis != null && axis.length > 0) {
			xml += " axis=\"" + AttributeValueCodec.axisTypesToString(axis) + "\"";
		}

		if (pointType != null && pointType.length > 0) {
			xml += " ptType=\"" + AttributeValueCodec.elementTypesToString(pointType) + "\"";
		}

		if (hideLastTransition != null && hideLastTransition.length > 0) {
			xml += " hideLastTrans=\"" + AttributeValueCodec.booleanArrayToString(hideLastTransition) + "\"";
		}

		if (start != null && start.length > 0) {
			xml += " st=\"" + AttributeValueCodec.intArrayToString(start) + "\"";
		}

		if (count != null && count.length > 0) {
			xml += " cnt=\"" + AttributeValueCodec.intArrayToString(count) + "\"";
		}

		if (step != null && step.length > 0) {
			xml += " step=\"" + AttributeValueCodec.intArrayToString(step) + "\"";
		}

		// For example, name "a", step {2} and one child give an opening tag with name="a" and the
		// codec's text for step, then the child's XML, then the closing tag.
		xml = "<dgm:forEach" + xml + ">";

		// Children are serialised in list order by their own toString, so nested forEach elements
		// are written recursively.
		for (int i = 0; i < elements.size(); i++) {
			xml += elements.get(i).toString();
		}

		xml += "</dgm:forEach>";

		return xml;
	}

	/**
	 * Returns the live list, so additions or removals through it change this element directly.
	 */
	public List<IElement> getElements() {
		return elements;
	}

	public AxisType[] getAxis() {
		return this.axis;
	}

	/**
	 * Stores the caller's array without copying, so later edits to that array show up here and in
	 * toString, unlike clone, which copies.
	 */
	public void setAxis(AxisType[] axis) {
		this.axis = axis;
	}

	public int[] getCount() {
		return this.count;
	}

	public void setCount(int[] count) {
		this.count = count;
	}

	public boolean[] getHideLastTransition() {
		return this.hideLastTransition;
	}

	public void setHideLastTransition(boolean[] hideLastTransition) {
		this.hideLastTransition = hideLastTransition;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Passing null drops the name attribute from toString output.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public ElementType[] getPointType() {
		return this.pointType;
	}

	public void setPointType(ElementType[] pointType) {
		this.pointType = pointType;
	}

	public String getReference() {
		return this.reference;
	}

	/**
	 * Passing null drops the ref attribute from toString output.
	 */
	public void setReference(String reference) {
		this.reference = reference;
	}

	public int[] getStart() {
		return this.start;
	}

	public void setStart(int[] start) {
		this.start = start;
	}

	public int[] getStep() {
		return this.step;
	}

	public void setStep(int[] step) {
		this.step = step;
	}
}
