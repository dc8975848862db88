/*
 * Models a DrawingML line (the ln element): width, cap, compound type, alignment, fills, dash
 * settings, join style and line-end decorations. The stream constructor reads the attributes of
 * the current ln element, then walks its children until the ln end element and hands nested
 * elements such as fills and line ends to their own constructors. clone builds a copy through each
 * member's clone method. toString writes an a:ln element in a fixed child order and leaves out
 * every value still at its default (NONE, null, false, a negative miter limit or an empty dash
 * list).
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Outline 
{
	private PenAlignmentType strokeAlignment;
	private LineCap cap;
	private CompoundLineType compoundLineType;
	private Unit lineWidth;
	private boolean bevelLineJoin;
	/**
	 * Custom dash entries in document order. The list is never null: both constructors create it,
	 * and clone appends into it.
	 */
	private List<DashStop> dashStops;
	/**
	 * Each fill has its own field. Neither the parser nor the setters clear one fill when another
	 * is set, so several fills can be present at once and all of them are written.
	 */
	private GradientFill gradientFill;
	private HeadEnd headEnd;
	/**
	 * -1 means there is no miter join; zero and positive limits are written.
	 */
	private int miterJoinLimit;
	private NoFill noFill;
	private PatternFill patternFill;
	private PresetLineDash presetLineDash;
	/**
	 * The join flags are independent of each other, so round and bevel can both be true, and then
	 * both are written.
	 */
	private boolean roundLineJoin;
	private SolidFill solidFill;
	private TailEnd tailEnd;
	
	/**
	 * Sets the same defaults as the stream constructor. clone depends on this to get an empty
	 * dashStops list to add into.
	 */
	public Outline()
	{
		dashStops = new ArrayList<DashStop>();
		miterJoinLimit = -1;
		presetLineDash = PresetLineDash.NONE;
		strokeAlignment = PenAlignmentType.NONE;
		cap = LineCap.NONE;
		compoundLineType = CompoundLineType.NONE;
	}
	
	/**
	 * Public, unlike the stream constructors of the other classes here. Expects the reader to be
	 * on the ln start element.
	 */
	public Outline(InternalXMLStreamReader reader) throws XMLStreamException
	{
		dashStops = new ArrayList<DashStop>();
		miterJoinLimit = -1;
		presetLineDash = PresetLineDash.NONE;
		strokeAlignment = PenAlignmentType.NONE;
		cap = LineCap.NONE;
		compoundLineType = CompoundLineType.NONE;
		
		// The defaults are assigned first, so any attribute or child missing from the stream
		// leaves its field at the default.
		readFromStream(reader);
	}

	private void readFromStream(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes are read before the loop calls next(), while the reader is still on ln.
		String algnAttribute = reader.get().getAttributeValue(null, "algn");
		String capAttribute = reader.get().getAttributeValue(null, "cap");
		String cmpdAttribute = reader.get().getAttributeValue(null, "cmpd");
		String wAttribute = reader.get().getAttributeValue(null, "w");
		
		if (algnAttribute != null && algnAttribute.length() > 0)
		{
			strokeAlignment = DrawingEnumUtil.parsePenAlignmentType(algnAttribute);
		}
		
		if (capAttribute != null && capAttribute.length() > 0)
		{
			cap = DrawingEnumUtil.parseLineCap(capAttribute);
		}

		if (cmpdAttribute != null && cmpdAttribute.length() > 0)
		{
			compoundLineType = DrawingEnumUtil.parseCompoundLineType(cmpdAttribute);
		}

		// A missing or empty w leaves lineWidth null, and the attribute is then left out of
		// toString.
		if (wAttribute != null && wAttribute.length() > 0)
		{
			lineWidth = new Unit(wAttribute);
		}
		
		while (true)
		{
			// bevel and round are marker elements, so only their presence is recorded.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bevelLineJoin = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The inner loop collects each ds child into dashStops until the custDash end
				// element. It leaves the reader on that end element, and the outer loop then moves
				// past it with its own next(). A second custDash appends to the same list instead
				// of replacing it.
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
				// A miter element without lim leaves the limit at -1, and toString then writes no
				// miter element at all.
				String limAttribute = reader.get().getAttributeValue(null, "lim");
				
				if (limAttribute != null && limAttribute.length() > 0)
				{
					miterJoinLimit = Integer.parseInt(limAttribute);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// noFill has no content, so the reader is not passed to it and no events are
				// consumed.
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				String valAttribute = reader.get().getAttributeValue(null, "val");
				
				if (valAttribute != null && valAttribute.length() > 0)
				{
					presetLineDash = DrawingEnumUtil.parsePresetLineDash(valAttribute);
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
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					// Until the extLst end element is reached, the elements inside the list never
					// reach the branches above, even ones with the same names as line children.
					reader.get().next();
				}
			}
			
			// Only the ln end element stops the loop, so the reader must have started inside an ln
			// element; end elements with other names are stepped over.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	/**
	 * Primitives and enums are copied directly. Each nested object and each dash stop is copied
	 * through its own clone method, and the stops are appended in their original order.
	 */
	public Outline clone()
	{
		Outline outline = new Outline();
		
		outline.strokeAlignment = strokeAlignment;
		outline.cap = cap;
		outline.compoundLineType = compoundLineType;
		
		if(lineWidth != null)
		{
			outline.lineWidth = lineWidth.clone();
		}
		
		outline.bevelLineJoin = bevelLineJoin;
		
		for(DashStop dashStop : dashStops)
		{
			outline.dashStops.add(dashStop.clone());
		}
		
		if(gradientFill != null)
		{
			outline.gradientFill = gradientFill.clone();
		}
		
		if(headEnd != null)
		{
			outline.headEnd = headEnd.clone();
		}
		
		outline.miterJoinLimit = miterJoinLimit;
		
		if(noFill != null)
		{
			outline.noFill = noFill.clone();
		}
		
		if(patternFill != null)
		{
			outline.patternFill = patternFill.clone();
		}
		
		outline.presetLineDash = presetLineDash;
		outline.roundLineJoin = roundLineJoin;
		
		if(solidFill != null)
		{
			outline.solidFill = solidFill.clone();
		}
		
		if(tailEnd != null)
		{
			outline.tailEnd = tailEnd.clone();
		}
		
		return outline;
	}
	
	public String toString()
	{
		String outlineString;
		// Attributes are written in the order w, cap, cmpd, algn.
		String attributes = "";
		
		if (lineWidth != null)
		{
			attributes += " w=\"" + lineWidth.toEnglishMetricUnit() + "\"";
		}
			
		if(cap != LineCap.NONE)
		{
			attributes += " cap=\"" + DrawingEnumUtil.formatLineCap(cap) + "\"";
		}
		
		if(compoundLineType != CompoundLineType.NONE)
		{
			attributes += " cmpd=\"" + DrawingEnumUtil.formatCompoundLineType(compoundLineType) + "\"";
		}
		
		if(strokeAlignment != PenAlignmentType.NONE)
		{
			attributes += " algn=\"" + DrawingEnumUtil.formatPenAlignmentType(strokeAlignment) + "\"";
		}
		
		outlineString = "<a:ln" + attributes + ">";
		
		// Children are written in a fixed order (fills, prstDash, custDash, round, bevel, miter,
		// headEnd, tailEnd), whatever the source order was. For example, an outline with one dash
		// stop, roundLineJoin true and nothing else set gives
		// <a:ln><a:custDash>…stop…</a:custDash><a:round/></a:ln>.
		if(noFill != null)
		{
			outlineString += noFill.toString();
		}
		
		if (solidFill != null)
		{
			outlineString += solidFill.toString();
		}
		
		if (gradientFill != null)
		{
			outlineString += gradientFill.toString();
		}
		
		if (patternFill != null)
		{
			outlineString += patternFill.toString();
		}
		
		if(presetLineDash != PresetLineDash.NONE)
		{
			outlineString += "<a:prstDash val=\"" + DrawingEnumUtil.formatPresetLineDash(presetLineDash) + "\"/>";
		}
		
		// An empty list writes no custDash wrapper at all. Each stop writes its own markup.
		if (dashStops.size() > 0)
		{
			outlineString += "<a:custDash>";
			
			for (int i = 0; i < dashStops.size(); i++)
			{
				outlineString += dashStops.get(i).toString();
			}
			
			outlineString += "</a:custDash>";
		}
		
		if (roundLineJoin)
		{
			outlineString += "<a:round/>";
		}
		
		if (bevelLineJoin)
		{
			outlineString += "<a:bevel/>";
		}
		
		// A limit of 0 is written; every negative value, including the -1 default, is skipped.
		if (miterJoinLimit >= 0)
		{
			outlineString += "<a:miter lim=\"" + miterJoinLimit + "\"/>";
		}
		
		if (headEnd != null)
		{
			outlineString += headEnd.toString();
		}
		
		if (tailEnd != null)
		{
			outlineString += tailEnd.toString();
		}
		
		outlineString += "</a:ln>";
		
		return outlineString;
	}

	public PenAlignmentType getStrokeAlignment()
	{
		return strokeAlignment;
	}

	public void setStrokeAlignment(PenAlignmentType strokeAlignment)
	{
		this.strokeAlignment = strokeAlignment;
	}

	public LineCap getCap()
	{
		return cap;
	}

	public void setCap(LineCap cap)
	{
		this.cap = cap;
	}

	public CompoundLineType getCompoundLineType()
	{
		return compoundLineType;
	}

	public void setCompoundLineType(CompoundLineType compoundLineType)
	{
		this.compoundLineType = compoundLineType;
	}

	public Unit getLineWidth()
	{
		return lineWidth;
	}

	public void setLineWidth(Unit lineWidth)
	{
		this.lineWidth = lineWidth;
	}

	public boolean isBevelLineJoin()
	{
		return bevelLineJoin;
	}

	public void setBevelLineJoin(boolean bevelLineJoin)
	{
		this.bevelLineJoin = bevelLineJoin;
	}

	/**
	 * Returns the list itself, not a copy. There is no setter, so callers add or remove stops
	 * through this list.
	 */
	public List<DashStop> getDashStops()
	{
		return dashStops;
	}

	public GradientFill getGradientFill()
	{
		return gradientFill;
	}

	public void setGradientFill(GradientFill gradientFill)
	{
		this.gradientFill = gradientFill;
	}

	public HeadEnd getHeadEnd()
	{
		return headEnd;
	}

	public void setHeadEnd(HeadEnd headEnd)
	{
		this.headEnd = headEnd;
	}

	public int getMiterJoinLimit()
	{
		return miterJoinLimit;
	}

	/**
	 * A negative limit removes the miter element from the toString output.
	 */
	public void setMiterJoinLimit(int miterJoinLimit)
	{
		this.miterJoinLimit = miterJoinLimit;
	}

	public NoFill getNoFill()
	{
		return noFill;
	}

	/**
	 * Setting this field does not clear the other fills; pass null to drop noFill from the output.
	 */
	public void setNoFill(NoFill noFill)
	{
		this.noFill = noFill;
	}

	public PatternFill getPatternFill()
	{
		return patternFill;
	}

	public void setPatternFill(PatternFill patternFill)
	{
		this.patternFill = patternFill;
	}

	public PresetLineDash getPresetLineDash()
	{
		return presetLineDash;
	}

	public void setPresetLineDash(PresetLineDash presetLineDash)
	{
		this.presetLineDash = presetLineDash;
	}

	public boolean isRoundLineJoin()
	{
		return roundLineJoin;
	}

	public void setRoundLineJoin(boolean roundLineJoin)
	{
		this.roundLineJoin = roundLineJoin;
	}

	public SolidFill getSolidFill()
	{
		return solidFill;
	}

	public void setSolidFill(SolidFill solidFill)
	{
		this.solidFill = solidFill;
	}

	public TailEnd getTailEnd()
	{
		return tailEnd;
	}

	public void setTailEnd(TailEnd tailEnd)
	{
		this.tailEnd = tailEnd;
	}
}
