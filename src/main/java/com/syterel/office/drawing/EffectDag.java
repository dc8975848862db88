/*
 * Models a DrawingML effectDag element: it reads the element's name and type attributes and its
 * child effects from a streaming XML reader, keeps each kind of child in its own field, and writes
 * them back as markup through toString. The reading constructor hands the reader to parse, which
 * walks events until the matching effectDag end tag. Each child element it recognises is handed to
 * that effect type's own reader constructor. clone copies every field, deep-copying child effects
 * through their own clone methods, and the getters and setters expose each field directly with no
 * checks. Child order is not kept, because toString always writes children in one fixed order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Each effect field is null and each flag false until its child element is read or set, and
 * toString leaves out any child whose field is null or false.
 */
public class EffectDag 
{	
	/**
	 * Value of the name attribute. It stays null when nothing sets it, and then toString writes no
	 * name attribute.
	 */
	private String name;	
	/**
	 * Starts as NONE, which stands for no type attribute. parse keeps NONE when the attribute is
	 * missing or empty, and toString leaves the attribute out while the value is NONE.
	 */
	private EffectContainerType type = EffectContainerType.NONE;
	/**
	 * Filled from a cont child. toString writes it first inside the element, ahead of every other
	 * child.
	 */
	private EffectContainer container;
	private AlphaBiLevelEffect alphaBiLevel;
	/**
	 * This flag and the two below it stand for childless elements whose presence is all that is
	 * stored. Each is true once alphaCeiling, alphaFloor or grayscl has been read, and toString
	 * then writes the matching empty tag.
	 */
	private boolean alphaCeiling;
	private boolean alphaFloor;
	private AlphaInverseEffect alphaInverse;
	private AlphaModulateEffect alphaModulate;
	private AlphaModulateFixedEffect alphaModulateFixed;
	private AlphaInsetOutsetEffect alphaInsetOutset;
	private AlphaReplaceEffect alphaReplace;
	private BiLevelEffect biLevel;
	private BlendEffect blend;
	private BlurEffect blur;
	private ColorChangeEffect colorChange;
	private SolidColorReplacement solidColorReplacement;
	private DuotoneEffect duotone;
	/**
	 * Text of the ref attribute of an effect child. It is written back, escaped, as a self-closing
	 * effect element right after the container.
	 */
	private String effectReference;
	private FillEffect fill;
	private FillOverlayEffect fillOverlay;
	private GlowEffect glow;
	private boolean grayScale;
	private HslEffect hsl;
	private InnerShadowEffect innerShadow;
	private LuminanceEffect luminance;
	private OuterShadowEffect outerShadow;
	private PresetShadow presetShadow;
	private ReflectionEffect reflection;
	private RelativeOffsetEffect relativeOffset;
	private SoftEdgeEffect softEdge;
	private TintEffect tint;
	private TransformEffect transform;

	/**
	 * Creates an empty instance with type NONE and every other field null or false. clone starts
	 * from this state and then copies fields over.
	 */
	public EffectDag()
	{
	
	}
	
	/**
	 * The reader must be positioned on the effectDag start element, because parse takes the name
	 * and type attributes from the current event before it moves on.
	 */
	public EffectDag(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		parse(xmlStreamReader);
	}

	/**
	 * Reads the attributes from the current start tag, then steps forward one event per pass. Each
	 * start tag is compared by local name and by the DrawingML main namespace. On a match for an
	 * effect, that effect is built from the same reader, so where the reader stands afterwards
	 * depends on that constructor. Start tags with other names or namespaces match no branch, and
	 * the loop just advances. A repeated child replaces the value read earlier, so only the last
	 * one is kept.
	 */
	private void parse(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{		
		// Attributes are read before the first next() call because they belong to the current
		// start tag and are out of reach once the reader moves.
		name = xmlStreamReader.get().getAttributeValue(null, "name");
		
		String attributeValueType = xmlStreamReader.get().getAttributeValue(null, "type");

		// An empty or missing type attribute leaves type at NONE. For example, type="" is kept as
		// NONE, and toString then writes the element with no type attribute at all.
		if (attributeValueType != null && attributeValueType.length() > 0)
		{
			type = DrawingEnumUtil.parseEffectContainerType(attributeValueType);
		}
					
		// Moves past the effectDag start tag, so the first pass sees the first child. For an empty
		// element it sees the end tag instead, which the end check below catches at once.
		xmlStreamReader.get().next();

		// The loop ends only at the break on the effectDag end tag, or by an exception thrown from
		// the reader or from a child constructor.
		while (true)
		{
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("alphaBiLevel") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				alphaBiLevel = new AlphaBiLevelEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("alphaCeiling") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// alphaCeiling carries no data, so its presence alone sets the flag. Its end tag
				// then matches no branch and is passed over.
				alphaCeiling = true;
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("alphaFloor") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Same rule as alphaCeiling: presence sets the flag and nothing else is read.
				alphaFloor = true;
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("alphaInv") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				alphaInverse = new AlphaInverseEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("alphaMod") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				alphaModulate = new AlphaModulateEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("alphaModFix") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				alphaModulateFixed = new AlphaModulateFixedEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("alphaOutset") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				alphaInsetOutset = new AlphaInsetOutsetEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("alphaRepl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				alphaReplace = new AlphaReplaceEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("biLevel") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				biLevel = new BiLevelEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("blend") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				blend = new BlendEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("blur") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				blur = new BlurEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("clrChange") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChange = new ColorChangeEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("clrRepl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidColorReplacement = new SolidColorReplacement(xmlStreamReader);
			}	
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cont") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The cont child is read by EffectContainer and stored like the effects, although
				// toString writes it before them.
				container = new EffectContainer(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("duotone") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				duotone = new DuotoneEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("effect") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The reference is read from the ref attribute. The next() at the bottom of the loop
				// then moves on to its end tag, which matches no branch and is passed over.
				effectReference = xmlStreamReader.get().getAttributeValue(null, "ref");
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("fill") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fill = new FillEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("fillOverlay") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fillOverlay = new FillOverlayEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("glow") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				glow = new GlowEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("grayscl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// grayscl is stored only as a flag, so any attributes or content it has are not
				// kept.
				grayScale = true;
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("hsl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				hsl = new HslEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("innerShdw") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				innerShadow = new InnerShadowEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("lum") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				luminance = new LuminanceEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("outerShdw") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				outerShadow = new OuterShadowEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("prstShdw") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				presetShadow = new PresetShadow(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("reflection") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				reflection = new ReflectionEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("relOff") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				relativeOffset = new RelativeOffsetEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("softEdge") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				softEdge = new SoftEdgeEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("tint") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tint = new TintEffect(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("xfrm") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// xfrm is the last name checked. An element matching none of the names above falls
				// through to the end check unchanged.
				transform = new TransformEffect(xmlStreamReader);
			}

			// The end check runs after the branches in the same pass, so it also sees whatever
			// event a child constructor left current. Only an end tag named effectDag in the
			// DrawingML main namespace stops the loop. An end tag with the same name in another
			// namespace does not.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("effectDag") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			// Advances one event before the next pass. This also steps off the event that a flag
			// branch, the effect branch or a child constructor left current.
			xmlStreamReader.get().next();
		}
	}

	/**
	 * Copies into a fresh instance. Each non-null effect and the container are copied through
	 * their own clone. The flags, name, reference string and enum type are assigned directly,
	 * since primitives, strings and enum values can be shared. Null fields stay null because the
	 * no-argument constructor leaves them that way.
	 */
	@Override
	public EffectDag clone()
	{
		EffectDag effectDag = new EffectDag();

		if (alphaBiLevel != null)
		{
			effectDag.alphaBiLevel = alphaBiLevel.clone();
		}

		// Flags are copied without a check, since false is also the default.
		effectDag.alphaCeiling = alphaCeiling;
		effectDag.alphaFloor = alphaFloor;

		if (alphaInverse != null)
		{
			effectDag.alphaInverse = alphaInverse.clone();
		}

		if (alphaModulate != null)
		{
			effectDag.alphaModulate = alphaModulate.clone();
		}

		if (alphaModulateFixed != null)
		{
			effectDag.alphaModulateFixed = alphaModulateFixed.clone();
		}

		if (alphaInsetOutset != null)
		{
			effectDag.alphaInsetOutset = alphaInsetOutset.clone();
		}

		if (alphaReplace != null)
		{
			effectDag.alphaReplace = alphaReplace.clone();
		}

		if (biLevel != null)
		{
			effectDag.biLevel = biLevel.clone();
		}

		if (blend != null)
		{
			effectDag.blend = blend.clone();
		}

		if (blur != null)
		{
			effectDag.blur = blur.clone();
		}

		if (colorChange != null)
		{
			effectDag.colorChange = colorChange.clone();
		}

		if (solidColorReplacement != null)
		{
			effectDag.solidColorReplacement = solidColorReplacement.clone();
		}

		// The container is cloned like the effects, so the copy owns its own container object.
		if (container != null)
		{
			effectDag.container = container.clone();
		}

		if (duotone != null)
		{
			effectDag.duotone = duotone.clone();
		}

		// Strings are immutable, so sharing the reference is enough for an independent copy.
		effectDag.effectReference = effectReference;

		if (fill != null)
		{
			effectDag.fill = fill.clone();
		}

		if (fillOverlay != null)
		{
			effectDag.fillOverlay = fillOverlay.clone();
		}

		if (glow != null)
		{
			effectDag.glow = glow.clone();
		}

		effectDag.grayScale = grayScale;

		if (hsl != null)
		{
			effectDag.hsl = hsl.clone();
		}

		if (innerShadow != null)
		{
			effectDag.innerShadow = innerShadow.clone();
		}

		if (luminance != null)
		{
			effectDag.luminance = luminance.clone();
		}

		if (outerShadow != null)
		{
			effectDag.outerShadow = outerShadow.clone();
		}

		if (presetShadow != null)
		{
			effectDag.presetShadow = presetShadow.clone();
		}

		if (reflection != null)
		{
			effectDag.reflection = reflection.clone();
		}

		if (relativeOffset != null)
		{
			effectDag.relativeOffset = relativeOffset.clone();
		}

		if (softEdge != null)
		{
			effectDag.softEdge = softEdge.clone();
		}

		if (tint != null)
		{
			effectDag.tint = tint.clone();
		}

		if (transform != null)
		{
			effectDag.transform = transform.clone();
		}

		effectDag.name = name;
		// type overwrites the NONE set by the constructor, so a NONE source yields a NONE copy and
		// the type attribute stays omitted on output.
		effectDag.type = type;

		return effectDag;
	}

	/**
	 * Builds the markup by string concatenation with the a prefix fixed, attributes first and type
	 * before name. Worked example: with type NONE, name "x", grayScale true and every other field
	 * empty, the result is <a:effectDag name="x"><a:grayscl/></a:effectDag>.
	 */
	@Override
	public String toString() 
	{
		String value = "";
		String attributes = "";

		// NONE means no type attribute. This mirrors parse, which leaves NONE in place when the
		// attribute is missing or empty.
		if (type != EffectContainerType.NONE)
		{
			attributes += " type=\"" + DrawingEnumUtil.effectContainerTypeToString(type) + "\"";
		}

		if (name != null)
		{
			// The name passes through Util.encodeEscapeCharacters before it is placed between the
			// quotes.
			attributes += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}
				
		// The start tag always gets a separate end tag, even when no child is set, so an empty
		// instance gives an open and close pair rather than a self-closing tag.
		value = "<a:effectDag" + attributes + ">";

		// The container and the effect reference come before every other child, whatever their
		// order in the source document.
		if (container != null)
		{
			value += container.toString();
		}

		if (effectReference != null)
		{
			// The reference is escaped in the same way as the name before it is placed in the ref
			// attribute.
			value += "<a:effect ref=\"" + Util.encodeEscapeCharacters(effectReference) + "\" />";
		}

		if (alphaBiLevel != null)
		{
			value += alphaBiLevel.toString();
		}

		// The flags become empty elements, and a false flag writes nothing.
		if (alphaCeiling)
		{
			value += "<a:alphaCeiling/>";
		}

		if (alphaFloor)
		{
			value += "<a:alphaFloor/>";
		}

		if (alphaInverse != null)
		{
			value += alphaInverse.toString();
		}

		if (alphaModulate != null)
		{
			value += alphaModulate.toString();
		}

		if (alphaModulateFixed != null)
		{
			value += alphaModulateFixed.toString();
		}

		if (alphaInsetOutset != null)
		{
			value += alphaInsetOutset.toString();
		}

		if (alphaReplace != null)
		{
			value += alphaReplace.toString();
		}

		if (biLevel != null)
		{
			value += biLevel.toString();
		}

		if (blend != null)
		{
			value += blend.toString();
		}

		if (blur != null)
		{
			value += blur.toString();
		}

		if (colorChange != null)
		{
			value += colorChange.toString();
		}

		// The remaining children follow in this fixed order. Reordering these blocks changes the
		// order of elements in the written markup.
		if (solidColorReplacement != null)
		{
			value += solidColorReplacement.toString();
		}

		if (duotone != null)
		{
			value += duotone.toString();
		}

		if (fill != null)
		{
			value += fill.toString();
		}

		if (fillOverlay != null)
		{
			value += fillOverlay.toString();
		}

		if (glow != null)
		{
			value += glow.toString();
		}

		// grayscl is written as an empty element because only its presence was stored.
		if (grayScale)
		{
			value += "<a:grayscl/>";
		}

		if (hsl != null)
		{
			value += hsl.toString();
		}

		if (innerShadow != null)
		{
			value += innerShadow.toString();
		}

		if (luminance != null)
		{
			value += luminance.toString();
		}

		if (outerShadow != null)
		{
			value += outerShadow.toString();
		}

		if (presetShadow != null)
		{
			value += presetShadow.toString();
		}

		if (reflection != null)
		{
			value += reflection.toString();
		}

		if (relativeOffset != null)
		{
			value += relativeOffset.toString();
		}

		if (softEdge != null)
		{
			value += softEdge.toString();
		}

		if (tint != null)
		{
			value += tint.toString();
		}

		if (transform != null)
		{
			value += transform.toString();
		}

		// The end tag closes the element whatever was written before it.
		value += "</a:effectDag>";

		return value;
	}

	public AlphaBiLevelEffect getAlphaBiLevelEffect()
	{
		return alphaBiLevel;
	}

	/**
	 * The given object is stored as is, with no check or copy, so later changes to it show in this
	 * instance and in its toString output. Passing null removes the child from the output.
	 */
	public void setAlphaBiLevelEffect(AlphaBiLevelEffect value)
	{
		alphaBiLevel = value;
	}
	
	public boolean isAlphaCeilingEffect()
	{
		return alphaCeiling;
	}

	/**
	 * true makes toString write an empty alphaCeiling element. false drops it.
	 */
	public void setAlphaCeilingEffect(boolean value)
	{
		alphaCeiling = value;
	}

	public boolean isAlphaFloorEffect()
	{
		return alphaFloor;
	}

	/**
	 * true makes toString write an empty alphaFloor element.
	 */
	public void setAlphaFloorEffect(boolean value)
	{
		alphaFloor = value;
	}

	public AlphaInverseEffect getAlphaInverseEffect()
	{
		return alphaInverse;
	}

	public void setAlphaInverseEffect(AlphaInverseEffect value)
	{
		alphaInverse = value;
	}

	public AlphaModulateEffect getAlphaModulateEffect()
	{
		return alphaModulate;
	}

	public void setAlphaModulateEffect(AlphaModulateEffect value)
	{
		alphaModulate = value;
	}

	public AlphaModulateFixedEffect getAlphaModulateFixedEffect()
	{
		return alphaModulateFixed;
	}

	public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect value)
	{
		alphaModulateFixed = value;
	}

	public AlphaInsetOutsetEffect getAlphaInsetOutsetEffect()
	{
		return alphaInsetOutset;
	}

	public void setAlphaInsetOutsetEffect(AlphaInsetOutsetEffect value)
	{
		alphaInsetOutset = value;
	}

	public AlphaReplaceEffect getAlphaReplaceEffect()
	{
		return alphaReplace;
	}

	public void setAlphaReplaceEffect(AlphaReplaceEffect value)
	{
		alphaReplace = value;
	}

	public BiLevelEffect getBiLevelEffect()
	{
		return biLevel;
	}

	public void setBiLevelEffect(BiLevelEffect value)
	{
		biLevel = value;
	}

	public BlendEffect getBlendEffect()
	{
		return blend;
	}

	public void setBlendEffect(BlendEffect value)
	{
		blend = value;
	}

	public BlurEffect getBlurEffect()
	{
		return blur;
	}

	public void setBlurEffect(BlurEffect value)
	{
		blur = value;
	}

	public ColorChangeEffect getColorChangeEffect()
	{
		return colorChange;
	}

	public void setColorChangeEffect(ColorChangeEffect value)
	{
		colorChange = value;
	}

	public SolidColorReplacement getSolidColorReplacement()
	{
		return solidColorReplacement;
	}

	public void setSolidColorReplacement(SolidColorReplacement value)
	{
		solidColorReplacement = value;
	}

	public EffectContainer getContainer()
	{
		return container;
	}

	/**
	 * A null container removes the cont child from the output. A non-null one is written before
	 * every effect.
	 */
	public void setContainer(EffectContainer value)
	{
		container = value;
	}

	public DuotoneEffect getDuotoneEffect()
	{
		return duotone;
	}

	public void setDuotoneEffect(DuotoneEffect value)
	{
		duotone = value;
	}

	/**
	 * Returns the raw ref text as read or set, not escaped. Escaping happens only in toString.
	 */
	public String getEffectReference()
	{
		return effectReference;
	}

	/**
	 * Null drops the effect element from the output. A non-null value is stored as given and
	 * escaped only when written.
	 */
	public void setEffectReference(String value)
	{
		effectReference = value;
	}

	public FillEffect getFillEffect()
	{
		return fill;
	}

	public void setFillEffect(FillEffect value)
	{
		fill = value;
	}

	public FillOverlayEffect getFillOverlayEffect()
	{
		return fillOverlay;
	}

	public void setFillOverlayEffect(FillOverlayEffect value)
	{
		fillOverlay = value;
	}

	public GlowEffect getGlowEffect()
	{
		return glow;
	}

	public void setGlowEffect(GlowEffect value)
	{
		glow = value;
	}

	public boolean isGrayScaleEffect()
	{
		return grayScale;
	}

	/**
	 * true makes toString write an empty grayscl element after the glow effect.
	 */
	public void setGrayScaleEffect(boolean value)
	{
		grayScale = value;
	}

	public InnerShadowEffect getInnerShadowEffect()
	{
		return innerShadow;
	}

	public void setInnerShadowEffect(InnerShadowEffect value)
	{
		innerShadow = value;
	}

	public LuminanceEffect getLuminanceEffect()
	{
		return luminance;
	}

	public void setLuminanceEffect(LuminanceEffect value)
	{
		luminance = value;
	}

	public OuterShadowEffect getOuterShadowEffect()
	{
		return outerShadow;
	}

	public void setOuterShadowEffect(OuterShadowEffect value)
	{
		outerShadow = value;
	}

	public PresetShadow getPresetShadow()
	{
		return presetShadow;
	}

	/**
	 * Like the other effect setters, the object is stored by reference and null removes it from
	 * the output.
	 */
	public void setPresetShadow(PresetShadow value)
	{
		presetShadow = value;
	}

	public ReflectionEffect getReflectionEffect()
	{
		return reflection;
	}

	public void setReflectionEffect(ReflectionEffect value)
	{
		reflection = value;
	}

	public RelativeOffsetEffect getRelativeOffsetEffect()
	{
		return relativeOffset;
	}

	public void setRelativeOffsetEffect(RelativeOffsetEffect value)
	{
		relativeOffset = value;
	}

	public SoftEdgeEffect getSoftEdgeEffect()
	{
		return softEdge;
	}

	public void setSoftEdgeEffect(SoftEdgeEffect value)
	{
		softEdge = value;
	}

	public TintEffect getTintEffect()
	{
		return tint;
	}

	public void setTintEffect(TintEffect value)
	{
		tint = value;
	}

	public TransformEffect getTransformEffect()
	{
		return transform;
	}

	/**
	 * The transform is written last among the children, just before the end tag.
	 */
	public void setTransformEffect(TransformEffect value)
	{
		transform = value;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Null removes the name attribute from the output. Any other value is escaped only when
	 * toString runs.
	 */
	public void setName(String value)
	{
		name = value;
	}

	/**
	 * Returns NONE on a new instance and after reading a document that has no type attribute.
	 */
	public EffectContainerType getType()
	{
		return type;
	}

	/**
	 * Setting NONE removes the type attribute from the output. Any other value is written through
	 * DrawingEnumUtil.effectContainerTypeToString.
	 */
	public void setType(EffectContainerType value)
	{
		type = value;
	}
}
