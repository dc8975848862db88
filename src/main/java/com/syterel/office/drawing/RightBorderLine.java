/*
 * Reads one DrawingML right border line element (lnR) from a streaming XML reader into fields,
 * writes it back as an a:lnR string, and makes deep copies of itself. Attributes are read first,
 * while the reader is still on the lnR start tag. A loop then hands each known child element to
 * its own reader-driven constructor or records it in a field, and stops on the lnR end tag.
 * Absence is marked by NONE enum values, null children, an empty dash list, false join flags and a
 * miter limit of -1. toString leaves out whatever is still in that absent state.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class RightBorderLine
{
	/**
	 * The four enum fields hold NONE when their attribute (algn, cap, cmpd) is missing or empty,
	 * and toString writes each attribute only when its value differs from NONE.
	 */
	private PenAlignmentType strokeAlignment;
	private LineCap cap;
	private CompoundLineType compoundLineType;
	/**
	 * Null when the w attribute is missing or empty; on output it is converted with
	 * toEnglishMetricUnit rather than echoed as read.
	 */
	private Unit lineWidth;
	/**
	 * Set to true only by an a:bevel child; only the element's presence matters, not its content.
	 */
	private boolean bevelLineJoin;
	/**
	 * Created once per instance and never reassigned; getDashStops hands out this same list, and
	 * clone fills the new instance's own list with copies.
	 */
	private List<DashStop> dashStops;
	private GradientFill gradientFill;
	private HeadEnd headEnd;
	/**
	 * -1 means no a:miter child was seen; toString writes a:miter only for values of zero or more.
	 */
	private int miterJoinLimit;
	private NoFill noFill;
	private PatternFill patternFill;
	private PresetLineDash presetLineDash;
	/**
	 * Set to true only by an a:round child; stays false otherwise.
	 */
	private boolean roundLineJoin;
	private SolidFill solidFill;
	private TailEnd tailEnd;

	/**
	 * Same defaults as the reader constructor, so a fresh instance serializes to
	 * "<a:lnR></a:lnR>": every check in toString finds its absent marker.
	 */
	public RightBorderLine()
	{
		this.dashStops = new ArrayList<DashStop>();
		this.miterJoinLimit = -1;
		this.presetLineDash = PresetLineDash.NONE;
		this.strokeAlignment = PenAlignmentType.NONE;
		this.cap = LineCap.NONE;
		this.compoundLineType = CompoundLineType.NONE;
	}

	/**
	 * Defaults are set before parse so that anything missing from the XML keeps its absent marker;
	 * the reader must be positioned on the lnR start tag.
	 */
	public RightBorderLine(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.dashStops = new ArrayList<DashStop>();
		this.miterJoinLimit = -1;
		this.presetLineDash = PresetLineDash.NONE;
		this.strokeAlignment = PenAlignmentType.NONE;
		this.cap = LineCap.NONE;
		this.compoundLineType = CompoundLineType.NONE;
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// These attributes belong to the current event, so they have to be read here, before the
		// loop below moves the reader off the start tag.
		String align = reader.get().getAttributeValue(null, "algn");
		String capStr = reader.get().getAttributeValue(null, "cap");
		String compoundLineTypeStr = reader.get().getAttributeValue(null, "cmpd");
		String lineWidth = reader.get().getAttributeValue(null, "w");

		// An empty attribute value is treated the same as a missing one and keeps the default.
		if (align != null && align.length() > 0)
		{
			this.strokeAlignment = DrawingEnumUtil.parsePenAlignmentType(align);
		}

		if (capStr != null && capStr.length() > 0)
		{
			this.cap = DrawingEnumUtil.parseLineCap(capStr);
		}

		if (compoundLineTypeStr != null && compoundLineTypeStr.length() > 0)
		{
			this.compoundLineType = DrawingEnumUtil.parseCompoundLineType(compoundLineTypeStr);
		}

		if (lineWidth != null && lineWidth.length() > 0)
		{
			this.lineWidth = new Unit(lineWidth);
		}

		// Each pass tests the current event against the known child tags and then advances one
		// event. Text, unknown elements and a child's inner events are skipped by the next() at
		// the bottom. On the first pass the current event is the lnR start tag itself, which
		// matches nothing. The loop ends only on the lnR end tag and leaves the reader there.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.bevelLineJoin = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Appends every ds start tag to dashStops in document order until the custDash end
				// tag. The outer loop then sees that end tag, which is not lnR, and advances past
				// it. The list is appended to, not cleared, so stops from two custDash children
				// end up in one list.
				while (true)
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ds") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						// DashStop reads its data from the reader while the current event is the
						// ds start tag.
						DashStop dashStop = new DashStop(reader);
						this.dashStops.add(dashStop);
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
				// A repeated child replaces the earlier one: a second gradFill overwrites the
				// first. The outer loop resumes from wherever the child constructor left the
				// reader.
				this.gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.headEnd = new HeadEnd(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("miter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Integer.parseInt turns lim="800000" into 800000; non-numeric text throws
				// NumberFormatException out of the constructor.
				String miterJoinLimitStr = reader.get().getAttributeValue(null, "lim");

				if (miterJoinLimitStr != null && miterJoinLimitStr.length() > 0)
				{
					this.miterJoinLimit = Integer.parseInt(miterJoinLimitStr);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Only the presence of noFill is recorded; the reader is not passed in, and the
				// loop steps over any content it has.
				this.noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// A prstDash without a usable val attribute leaves presetLineDash at NONE, so it
				// is not written back.
				String presetLineDashStr = reader.get().getAttributeValue(null, "val");

				if (presetLineDashStr != null && presetLineDashStr.length() > 0)
				{
					this.presetLineDash = DrawingEnumUtil.parsePresetLineDash(presetLineDashStr);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("round") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.roundLineJoin = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tailEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.tailEnd = new TailEnd(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skip the whole extension list up to its end element
				while (true)
				{
					// The inner loop stops on the extLst end tag and the outer loop then advances
					// past it, so extension content is neither stored nor written by toString.
					if (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						reader.get().next();
					}
					else
					{
						break;
					}
				}
			}

			// This end test runs after dispatch on every pass. The branches above finish on their
			// own end tags, never on lnR's.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnR") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Starts from a default instance so that its empty dash list receives a clone of each stop.
	 * Enums, flags and the miter limit are copied by value. Each non-null child object, including
	 * lineWidth, is replaced by its own clone() result instead of being shared.
	 */
	@Override
	public RightBorderLine clone()
	{
		RightBorderLine rightBorderLine = new RightBorderLine();

		rightBorderLine.strokeAlignment = this.strokeAlignment;
		rightBorderLine.cap = this.cap;
		rightBorderLine.compoundLineType = this.compoundLineType;

		if (this.lineWidth != null)
		{
			rightBorderLine.lineWidth = this.lineWidth.clone();
		}

		rightBorderLine.bevelLineJoin = this.bevelLineJoin;

		for (DashStop dashStop : this.dashStops)
		{
			rightBorderLine.dashStops.add(dashStop.clone());
		}

		if (this.gradientFill != null)
		{
			rightBorderLine.gradientFill = this.gradientFill.clone();
		}

		if (this.headEnd != null)
		{
			rightBorderLine.headEnd = this.headEnd.clone();
		}

		rightBorderLine.miterJoinLimit = this.miterJoinLimit;

		if (this.noFill != null)
		{
			rightBorderLine.noFill = this.noFill.clone();
		}

		if (this.patternFill != null)
		{
			rightBorderLine.patternFill = this.patternFill.clone();
		}

		rightBorderLine.presetLineDash = this.presetLineDash;
		rightBorderLine.roundLineJoin = this.roundLineJoin;

		if (this.solidFill != null)
		{
			rightBorderLine.solidFill = this.solidFill.clone();
		}

		if (this.tailEnd != null)
		{
			rightBorderLine.tailEnd = this.tailEnd.clone();
		}

		return rightBorderLine;
	}

	/**
	 * Attributes are collected in the order w, cap, cmpd, algn. Child elements follow in a fixed
	 * order regardless of input order: noFill, solidFill, gradFill, pattFill, prstDash, custDash,
	 * round, bevel, miter, headEnd, tailEnd. Example: with only miterJoinLimit set to 800000, the
	 * result is "<a:lnR><a:miter lim=\"800000\"/></a:lnR>".
	 */
	@Override
	public String toString()
	{
		String str = "";

		if (lineWidth != null)
		{
			str += " w=\"" + this.lineWidth.toEnglishMetricUnit() + "\"";
		}

		if (cap != LineCap.NONE)
		{
			str += " cap=\"" + DrawingEnumUtil.formatLineCap(cap) + "\"";
		}

		if (compoundLineType != CompoundLineType.NONE)
		{
			str += " cmpd=\"" + DrawingEnumUtil.formatCompoundLineType(compoundLineType) + "\"";
		}

		String result = "<a:lnR";

		// algn is appended to the attribute text after the opening tag name is set up, but before
		// that text is joined to it, so it still lands inside the start tag.
		if (strokeAlignment != PenAlignmentType.NONE)
		{
			str += " algn=\"" + DrawingEnumUtil.formatPenAlignmentType(strokeAlignment) + "\"";
		}

		result += str;

		result += ">";

		// Each non-null fill is written; nothing here keeps them apart, so if more than one is set
		// they all appear, in this order.
		if (noFill != null)
		{
			result += noFill.toString();
		}

		if (solidFill != null)
		{
			result += solidFill.toString();
		}

		if (gradientFill != null)
		{
			result += gradientFill.toString();
		}

		if (patternFill != null)
		{
			result += patternFill.toString();
		}

		if (presetLineDash != PresetLineDash.NONE)
		{
			result += "<a:prstDash val=\"" + DrawingEnumUtil.formatPresetLineDash(presetLineDash) + "\"/>";
		}

		// custDash is written only when at least one stop exists, so an empty custDash in the
		// input does not come back out.
		if (dashStops.size() > 0)
		{
			result += "<a:custDash>";

			for (int i = 0; i < dashStops.size(); i++)
			{
				result += dashStops.get(i).toString();
			}

			result += "</a:custDash>";
		}

		if (this.roundLineJoin)
		{
			result += "<a:round/>";
		}

		if (bevelLineJoin)
		{
			result += "<a:bevel/>";
		}

		if (miterJoinLimit >= 0)
		{
			result += "<a:miter lim=\"" + miterJoinLimit + "\"/>";
		}

		if (headEnd != null)
		{
			result += headEnd.toString();
		}

		if (tailEnd != null)
		{
			result += tailEnd.toString();
		}

		result += "</a:lnR>";

		return result;
	}

	public PenAlignmentType getStrokeAlignment()
	{
		return this.strokeAlignment;
	}

	public void setStrokeAlignment(PenAlignmentType strokeAlignment)
	{
		this.strokeAlignment = strokeAlignment;
	}

	public LineCap getCap()
	{
		return this.cap;
	}

	public void setCap(LineCap cap)
	{
		this.cap = cap;
	}

	public CompoundLineType getCompoundLineType()
	{
		return this.compoundLineType;
	}

	public void setCompoundLineType(CompoundLineType compoundLineType)
	{
		this.compoundLineType = compoundLineType;
	}

	public Unit getLineWidth()
	{
		return this.lineWidth;
	}

	public void setLineWidth(Unit lineWidth)
	{
		this.lineWidth = lineWidth;
	}

	public boolean isBevelLineJoin()
	{
		return this.bevelLineJoin;
	}

	public void setBevelLineJoin(boolean bevelLineJoin)
	{
		this.bevelLineJoin = bevelLineJoin;
	}

	/**
	 * Returns the live list rather than a copy; there is no setter, so callers change the stops by
	 * editing this list.
	 */
	public List<DashStop> getDashStops()
	{
		return this.dashStops;
	}

	public GradientFill getGradientFill()
	{
		return this.gradientFill;
	}

	public void setGradientFill(GradientFill gradientFill)
	{
		this.gradientFill = gradientFill;
	}

	public HeadEnd getHeadEnd()
	{
		return this.headEnd;
	}

	public void setHeadEnd(HeadEnd headEnd)
	{
		this.headEnd = headEnd;
	}

	public int getMiterJoinLimit()
	{
		return this.miterJoinLimit;
	}

	/**
	 * Any negative value drops a:miter from the toString output.
	 */
	public void setMiterJoinLimit(int miterJoinLimit)
	{
		this.miterJoinLimit = miterJoinLimit;
	}

	public NoFill getNoFill()
	{
		return this.noFill;
	}

	public void setNoFill(NoFill noFill)
	{
		this.noFill = noFill;
	}

	public PatternFill getPatternFill()
	{
		return this.patternFill;
	}

	public void setPatternFill(PatternFill patternFill)
	{
		this.patternFill = patternFill;
	}

	public PresetLineDash getPresetLineDash()
	{
		return this.presetLineDash;
	}

	/**
	 * Setting NONE removes a:prstDash from the output.
	 */
	public void setPresetLineDash(PresetLineDash presetLineDash)
	{
		this.presetLineDash = presetLineDash;
	}

	public boolean isRoundLineJoin()
	{
		return this.roundLineJoin;
	}

	public void setRoundLineJoin(boolean roundLineJoin)
	{
		this.roundLineJoin = roundLineJoin;
	}

	public SolidFill getSolidFill()
	{
		return this.solidFill;
	}

	public void setSolidFill(SolidFill solidFill)
	{
		this.solidFill = solidFill;
	}

	public TailEnd getTailEnd()
	{
		return this.tailEnd;
	}

	public void setTailEnd(TailEnd tailEnd)
	{
		this.tailEnd = tailEnd;
	}
}
