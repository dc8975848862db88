/*
 * Reads the six list-valued attributes of a presOf element into arrays, copies them deeply on
 * clone, and writes them back as a self-closing dgm:presOf tag. The reader constructor takes the
 * attributes from the current start element and then skips ahead to the presOf end tag, so any
 * child content is discarded. An array left null, or set to an empty array, is omitted from the
 * output.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class PresentationOf implements IElement, ILayoutNodeElement
{
	/**
	 * Each field stays null when its attribute is missing or empty; otherwise it holds whatever
	 * the codec parsed from the list.
	 */
	private AxisType[] axis;
	private int[] count;
	private boolean[] hideLastTransition;
	private ElementType[] pointType;
	private int[] start;
	private int[] step;
	
	public PresentationOf()
	{
		
	}
	
	PresentationOf(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readXml(reader);
	}
	
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All attributes are read before the loop calls next(), because they belong to the start
		// event. The reader must therefore sit on the presOf start tag when the constructor is
		// called.
		String axisAttributeValue = reader.get().getAttributeValue(null, "axis");
		String countAttributeValue = reader.get().getAttributeValue(null, "cnt");
		String hideLastTransitionAttributeValue = reader.get().getAttributeValue(null, "hideLastTrans");
		String pointTypeAttributeValue = reader.get().getAttributeValue(null, "ptType");
		String startAttributeValue = reader.get().getAttributeValue(null, "st");
		String stepAttributeValue = reader.get().getAttributeValue(null, "step");

		if(axisAttributeValue != null && axisAttributeValue.length() > 0)
		{
			axis = AttributeValueCodec.parseAxisTypeArray(axisAttributeValue);
		}
		
		if(countAttributeValue != null && countAttributeValue.length() > 0)
		{
			count = AttributeValueCodec.parseIntArray(countAttributeValue);
		}
		
		if(hideLastTransitionAttributeValue != null && hideLastTransitionAttributeValue.length() > 0)
		{
			hideLastTransition = AttributeValueCodec.parseBooleanArray(hideLastTransitionAttributeValue);
		}
		
		if(pointTypeAttributeValue != null && pointTypeAttributeValue.length() > 0)
		{
			pointType = AttributeValueCodec.parseElementTypeArray(pointTypeAttributeValue);
		}
		
		if(startAttributeValue != null && startAttributeValue.length() > 0)
		{
			start = AttributeValueCodec.parseIntArray(startAttributeValue);
		}
		
		if(stepAttributeValue != null && stepAttributeValue.length() > 0)
		{
			step = AttributeValueCodec.parseIntArray(stepAttributeValue);
		}

		// Advances through any content until the presOf end tag in the diagram namespace, and
		// stops on that tag without consuming it.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("presOf") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public PresentationOf clone()
	{
		// Each array is copied into a new array, so writing into the clone's arrays leaves this
		// object unchanged. AxisType and ElementType entries are copied by reference, and null
		// fields stay null.
		PresentationOf clone = new PresentationOf();
		
		if(axis != null)
		{
			clone.axis = new AxisType[axis.length];
			System.arraycopy(axis, 0, clone.axis, 0, axis.length);
		}
		
		if(count != null)
		{
			clone.count = new int[count.length];
			System.arraycopy(count, 0, clone.count, 0, count.length);
		}
		
		if(hideLastTransition != null)
		{
			clone.hideLastTransition = new boolean[hideLastTransition.length];
			System.arraycopy(hideLastTransition, 0, clone.hideLastTransition, 0, hideLastTransition.length);
		}
		
		if(pointType != null)
		{
			clone.pointType = new ElementType[pointType.length];
			System.arraycopy(pointType, 0, clone.pointType, 0, pointType.length);
		}
		
		if(start != null)
		{
			clone.start = new int[start.length];
			System.arraycopy(start, 0, clone.start, 0, start.length);
		}
		
		if(step != null)
		{
			clone.step = new int[step.length];
			System.arraycopy(step, 0, clone.step, 0, step.length);
		}
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		// Attributes are written in a fixed order: axis, ptType, hideLastTrans, st, cnt, step.
		// With nothing set, the result is <dgm:presOf/>.
		String xml = "";
		
		if(axis != null && axis.length > 0)
		{
			xml += " axis=\"" + AttributeValueCodec.toAttributeValue(axis) + "\"";
		}
		
		if(pointType != null && pointType.length > 0)
		{
			xml += " ptType=\"" + AttributeValueCodec.toAttributeValue(pointType) + "\"";
		}
		
		if(hideLastTransition != null && hideLastTransition.length > 0)
		{
			xml += " hideLastTrans=\"" + AttributeValueCodec.toAttributeValue(hideLastTransition) + "\"";
		}
		
		if(start != null && start.length > 0)
		{
			xml += " st=\"" + AttributeValueCodec.toAttributeValue(start) + "\"";
		}
		
		if(count != null && count.length > 0)
		{
			xml += " cnt=\"" + AttributeValueCodec.toAttributeValue(count) + "\"";
		}
		
		if(step != null && step.length > 0)
		{
			xml += " step=\"" + AttributeValueCodec.toAttributeValue(step) + "\"";
		}
		
		return "<dgm:presOf" + xml + "/>";
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this object. The
	 * same holds for every getter and setter below; clone is the only method that copies.
	 */
	public AxisType[] getAxis() {
		return axis;
	}

	public void setAxis(AxisType[] axis) {
		this.axis = axis;
	}

	public int[] getCount() {
		return count;
	}

	public void setCount(int[] count) {
		this.count = count;
	}

	public boolean[] getHideLastTransition() {
		return hideLastTransition;
	}

	public void setHideLastTransition(boolean[] hideLastTransition) {
		this.hideLastTransition = hideLastTransition;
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
}
