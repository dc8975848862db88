/*
 * Models an a:lnB line: width, cap, compound and alignment attributes plus fill, dash, join and
 * arrow-end children. The reader constructor resets the three enum fields to NONE, then
 * parseElement reads the attributes from the current start element and walks child events until
 * </a:lnB>, storing each recognised child. clone deep-copies every held object, and toString
 * writes the fields back in a fixed child order, whatever order the input used.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom border line of a table cell.
 */
public class BottomBorderLine
{
	/**
	 * These three are set to NONE by both constructors, not by their declarations; NONE means the
	 * attribute is left out on output.
	 */
	private PenAlignmentType strokeAlignment;
	private LineCap cap;
	private CompoundLineType compoundLineType;
	
	/**
	 * Null when no w attribute was read, in which case toString omits w.
	 */
	private Unit lineWidth;
	/**
	 * Join flags, set when a bevel or round child is seen; each is a separate boolean and is
	 * written as its own empty child.
	 */
	private boolean bevelLineJoin;

	/**
	 * Dash stops from custDash in document order; starts empty so clone can append into the copy's
	 * own list.
	 */
	private List<DashStop> dashStops = new ArrayList<DashStop>();
	private GradientFill gradientFill;
	private HeadEnd headEnd;
	/**
	 * -1 means no miter limit was read; toString writes miter only for values of zero or more.
	 */
	private int miterJoinLimit = -1;
	private NoFill noFill;
	private PatternFill patternFill;
	/**
	 * NONE stands for no prstDash child and suppresses that child on output.
	 */
	private PresetLineDash presetLineDash = PresetLineDash.NONE;
	private boolean roundLineJoin;
	private SolidFill solidFill;
	private TailEnd tailEnd;
		
	public BottomBorderLine()
	{
		strokeAlignment = PenAlignmentType.NONE;
		cap = LineCap.NONE;
		compoundLineType = CompoundLineType.NONE;
	}
	
	/**
	 * parseElement reads attributes from the current event, so the reader must sit on the lnB
	 * start element; afterwards it rests on the matching end element.
	 */
	public BottomBorderLine(InternalXMLStreamReader reader) throws XMLStreamException
	{
		strokeAlignment = PenAlignmentType.NONE;
		cap = LineCap.NONE;
		compoundLineType = CompoundLineType.NONE;
		
		parseElement(reader);
	}
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String algn     = reader.get().getAttributeValue(null, "algn");
		String capValue = reader.get().getAttributeValue(null, "cap");
		String cmpd     = reader.get().getAttributeValue(null, "cmpd");
		String w        = reader.get().getAttributeValue(null, "w");
		
		// Missing or empty attributes keep the defaults, so algn="" behaves as if algn were
		// absent.
		if (algn != null && algn.length() > 0)
		{
			strokeAlignment = DrawingEnumUtil.o(algn);
		}
		
		if (capValue != null && capValue.length() > 0)
		{
			cap = DrawingEnumUtil.p(capValue);
		}
		
		if (cmpd != null && cmpd.length() > 0)
		{
			compoundLineType = DrawingEnumUtil.q(cmpd);
		}
		
		if (w != null && w.length() > 0)
		{
			// The raw w text is handed to Unit; toString later writes it through
			// toEnglishMetricUnit.
			lineWidth = new Unit(w);
		}
		
		// Only the current event is tested on each pass; unrecognised children and text are
		// skipped by the next() at the bottom.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				bevelLineJoin = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Collects every ds child until </a:custDash>; a second custDash appends to the
				// same list rather than replacing it. The outer loop then sees that end element,
				// which is not lnB, and steps past it.
				while (true)
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ds") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{				
						DashStop dashStop = new DashStop(reader);
						dashStops.add(dashStop);
					}
					
					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						break;
					}
					
					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				headEnd = new HeadEnd(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("miter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The limit comes from the miter start element; without lim the field stays at -1
				// and no miter is written, and non-numeric text makes Integer.parseInt throw
				// NumberFormatException.
				String lim = reader.get().getAttributeValue(null, "lim");
				
				if (lim != null && lim.length() > 0)
				{
					miterJoinLimit = Integer.parseInt(lim);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				// No attributes are read for noFill, so the reader is not handed over; a fresh
				// NoFill only records that the child was present.
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				String val = reader.get().getAttributeValue(null, "val");
				
				if (val != null && val.length() > 0)
				{
					presetLineDash = DrawingEnumUtil.r(val);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("round") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				roundLineJoin = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tailEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				tailEnd = new TailEnd(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{	
				// Everything inside extLst is passed over without inspection, so a solidFill or
				// other known name inside an extension cannot overwrite the line's own children;
				// the reader stops on </a:extLst>.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}
			
			// Breaking before next() leaves the reader on </a:lnB> for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnB") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
		
	/**
	 * The copy comes from the empty constructor, so its enum defaults are overwritten here; nested
	 * objects are cloned, and dash stops are cloned one by one into the copy's initially empty
	 * list, keeping their order.
	 */
	@Override
	public BottomBorderLine clone()
	{
		BottomBorderLine copy = new BottomBorderLine();
		
		copy.strokeAlignment = strokeAlignment;
		copy.cap = cap;
		copy.compoundLineType = compoundLineType;
		
		if (lineWidth != null)
		{
			copy.lineWidth = lineWidth.clone();
		}
		
		copy.bevelLineJoin = bevelLineJoin;
		
		for (DashStop item : dashStops)
		{
			copy.dashStops.add(item.clone());
		}
		
		if (gradientFill != null)
		{
			copy.gradientFill = gradientFill.clone();
		}
		
		if (headEnd != null)
		{
			copy.headEnd = headEnd.clone();
		}
		
		copy.miterJoinLimit = miterJoinLimit;
		
		if (noFill != null)
		{
			copy.noFill = noFill.clone();
		}
		
		if (patternFill != null)
		{
			copy.patternFill = patternFill.clone();
		}
		
		copy.presetLineDash = presetLineDash;
		copy.roundLineJoin = roundLineJoin;
		
		if (solidFill != null)
		{
			copy.solidFill = solidFill.clone();
		}
		
		if (tailEnd != null)
		{
			copy.tailEnd = tailEnd.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString()
	{						
		// Attributes come out in the order w, cap, cmpd, algn, each only when it differs from its
		// absent value.
		String attributes = "";
		
		if (lineWidth != null)
		{
			attributes = attributes + " w=\"" + lineWidth.toEnglishMetricUnit() + "\"";
		}
		
		if (cap != LineCap.NONE)
		{
			attributes = attributes + " cap=\"" + DrawingEnumUtil.a(cap) + "\"";
		}
		
		if (compoundLineType != CompoundLineType.NONE)
		{
			attributes = attributes + " cmpd=\"" + DrawingEnumUtil.a(compoundLineType) + "\"";
		}
		
		if (strokeAlignment != PenAlignmentType.NONE)
		{
			attributes = attributes + " algn=\"" + DrawingEnumUtil.a(strokeAlignment) + "\"";
		}
		
		// The element always gets an open and a close tag, so a line with nothing set gives
		// <a:lnB></a:lnB>, never a self-closing tag.
		String str = "<a:lnB" + attributes + ">"; 
			
		// Children follow a fixed order: fills, then preset and custom dash, then round, bevel and
		// miter joins, then head and tail ends.
		if (noFill != null)
		{
			str += noFill.toString(); 
		}
		
		if (solidFill != null)
		{
			str += solidFill.toString(); 
		}
		
		if (gradientFill != null)
		{
			str += gradientFill.toString(); 
		}
		
		if (patternFill != null)
		{
			str += patternFill.toString(); 
		}
		
		if (presetLineDash != PresetLineDash.NONE)
		{
			str += "<a:prstDash val=\"" + DrawingEnumUtil.a(presetLineDash) + "\"/>"; 
		}
		
		// Example: two parsed ds children give <a:custDash>, each stop's own text, then
		// </a:custDash>; an empty list writes nothing.
		if (dashStops.size() > 0)
		{
			str += "<a:custDash>"; 
			
			for (int i = 0; i < dashStops.size(); i++)
			{
				str += dashStops.get(i).toString(); 
			}
			
			str += "</a:custDash>"; 
		}

		if (roundLineJoin)
		{
			str += "<a:round/>";
		}
		
		if (bevelLineJoin)
		{
			str += "<a:bevel/>";
		}
		
		// Example: lim="800000" was stored as 800000 and gives <a:miter lim="800000"/>; the -1
		// default, like any negative value, writes no miter.
		if (miterJoinLimit >= 0)
		{
			str += "<a:miter lim=\"" + miterJoinLimit + "\"/>";
		}
		
		if (headEnd != null)
		{
			str += headEnd.toString(); 
		}
		
		if (tailEnd != null)
		{
			str += tailEnd.toString(); 
		}

		str += "</a:lnB>";
		
		return str;
	}
}
