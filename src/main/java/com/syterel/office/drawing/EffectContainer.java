/*
 * Models one DrawingML effect container as a name, a container type, at most one object per
 * supported effect kind, three marker flags, an effect reference string and an optional nested
 * container. The package-private constructor fills these from a shared XML stream reader. Each
 * effect object is built by handing that reader to its own constructor, which advances it through
 * the effect's element. clone copies the whole tree, and toString writes it back out as an a:cont
 * element. Parsing, cloning and serialising each cover the same set of fields, so a new effect
 * needs a field, a parse branch, a clone step and a toString step to survive a read-write cycle.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Instances are mutable and have no synchronisation. Setters store the objects they are given, so
 * a caller holding an effect that it set shares that object with this container until clone is
 * used.
 */
public class EffectContainer {
    /**
     * Each effect field holds at most one element of its kind. Null means the element is absent,
     * and toString and clone both skip it.
     */
    private AlphaBiLevelEffect alphaBiLevelEffect;
    /**
     * The three boolean flags (this one, alphaFloorFlag and grayScaleFlag) stand for empty marker
     * elements that carry no data. True means the element was read or set.
     */
    private boolean alphaCeilingFlag;
    private boolean alphaFloorFlag;
    private AlphaInverseEffect alphaInverseEffect;
    private AlphaModulateEffect alphaModulateEffect;
    private AlphaModulateFixedEffect alphaModulateFixedEffect;
    private AlphaInsetOutsetEffect alphaInsetOutsetEffect;
    private AlphaReplaceEffect alphaReplaceEffect;
    private BiLevelEffect biLevelEffect;
    private BlendEffect blendEffect;
    private BlurEffect blurEffect;
    private ColorChangeEffect colorChangeEffect;
    private SolidColorReplacement solidColorReplacement;
    /**
     * Holds the nested container parsed from a child cont element. It is cloned recursively and
     * written before any other child in toString.
     */
    private EffectContainer container;
    private DuotoneEffect duotoneEffect;
    /**
     * Holds the ref attribute text of a child effect element. It is kept unescaped here and
     * escaped only when toString writes it.
     */
    private String effectReference;
    private FillEffect fillEffect;
    private FillOverlayEffect fillOverlayEffect;
    private GlowEffect glowEffect;
    private boolean grayScaleFlag;
    private HslEffect hslEffect;
    private InnerShadowEffect innerShadowEffect;
    private LuminanceEffect luminanceEffect;
    private OuterShadowEffect outerShadowEffect;
    private PresetShadow presetShadow;
    private ReflectionEffect reflectionEffect;
    private RelativeOffsetEffect relativeOffsetEffect;
    private SoftEdgeEffect softEdgeEffect;
    private TintEffect tintEffect;
    private TransformEffect transformEffect;
    /**
     * Holds the value of the name attribute. It is null when the attribute is absent, and toString
     * then writes no name attribute.
     */
    private String name;
    /**
     * NONE marks an unset type, and toString writes no type attribute for it. parseContent
     * overwrites it only for a non-empty type attribute.
     */
    private EffectContainerType type = EffectContainerType.NONE;

    /**
     * Creates an empty container with every effect absent and type NONE. Traced through toString,
     * the attribute text stays empty, so the result is <a:cont></a:cont>.
     */
    public EffectContainer() {
    }
    
	/**
	 * The stream must be positioned on the opening cont start element, because parseContent reads
	 * attributes from the current event. On return the stream rests on the closing cont element
	 * that ended the loop, and the caller steps past it.
	 */
	EffectContainer(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parseContent(xmlReader);
	}

	/**
	 * Reads the two attributes first, then steps past the start element and examines events one at
	 * a time, dispatching each recognised child start element by local name and namespace URI.
	 * Child constructors get the same reader and advance it themselves, so the loop resumes from
	 * wherever a child left the stream. An event that matches no branch is simply stepped over,
	 * which means the children of an unknown element are still examined. A repeated child element
	 * replaces the earlier object, because each branch only assigns its field.
	 */
	private void parseContent(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		// With a null namespace argument, the StAX getAttributeValue call matches the attribute by
		// local name alone. It returns null when the attribute is missing, and that null is kept
		// as the name.
		name = xmlReader.get().getAttributeValue(null, "name");

        String typeString = xmlReader.get().getAttributeValue(null, "type");

        // Both a missing and an empty type attribute keep the NONE default, so DrawingEnumUtil
        // never receives an empty string from here.
        if (typeString != null && typeString.length() > 0) {
        	type = DrawingEnumUtil.parseEffectContainerType(typeString);
        }
        
		// This step is needed before the loop. Without it, the first iteration would still see the
		// cont start element, match the cont branch and construct a nested container at the same
		// position, recursing without end.
		xmlReader.get().next();
		
		// The only exit is the break on a closing cont element in the checked namespace. Every
		// other path reaches the next() call at the bottom.
		while (true) {

			// Each branch checks isStartElement before reading the local name and namespace. The
			// null checks come before the equals calls, so an event without a name falls through
			// instead of throwing.
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("alphaBiLevel") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				alphaBiLevelEffect = new AlphaBiLevelEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("alphaCeiling") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Marker elements only set their flag and do not move the reader. The shared
				// next() below then steps into or past the element's content.
				alphaCeilingFlag = true;
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("alphaFloor") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				alphaFloorFlag = true;
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("alphaInv") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				alphaInverseEffect = new AlphaInverseEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("alphaMod") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				alphaModulateEffect = new AlphaModulateEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("alphaModFix") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				alphaModulateFixedEffect = new AlphaModulateFixedEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("alphaOutset") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				alphaInsetOutsetEffect = new AlphaInsetOutsetEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("alphaRepl") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				alphaReplaceEffect = new AlphaReplaceEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("biLevel") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				biLevelEffect = new BiLevelEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("blend") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				blendEffect = new BlendEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("blur") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				blurEffect = new BlurEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("clrChange") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChangeEffect = new ColorChangeEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("clrRepl") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				solidColorReplacement = new SolidColorReplacement(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("cont") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// The nested instance reads its own name and type attributes from this same start
				// element before advancing. So the attributes of a child cont belong to the child,
				// not to this container.
				container = new EffectContainer(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("duotone") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				duotoneEffect = new DuotoneEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("effect") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// the reference is written back as the "ref" attribute
				effectReference = xmlReader.get().getAttributeValue(null, "ref");
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("fill") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				fillEffect = new FillEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("fillOverlay") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				fillOverlayEffect = new FillOverlayEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("glow") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				glowEffect = new GlowEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("grayscl") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Unlike the alpha flags, grayscl is written between glow and hsl in toString. It
				// is not grouped with the other markers on output.
				grayScaleFlag = true;
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("hsl") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				hslEffect = new HslEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("innerShdw") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				innerShadowEffect = new InnerShadowEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("lum") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				luminanceEffect = new LuminanceEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("outerShdw") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				outerShadowEffect = new OuterShadowEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("prstShdw") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				presetShadow = new PresetShadow(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("reflection") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				reflectionEffect = new ReflectionEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("relOff") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				relativeOffsetEffect = new RelativeOffsetEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("softEdge") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				softEdgeEffect = new SoftEdgeEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("tint") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tintEffect = new TintEffect(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("xfrm") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				transformEffect = new TransformEffect(xmlReader);
			}

			// The loop ends on a closing element whose local name is "cont" in this namespace.
			// A nested container's closing tag is not checked here, since its branch above was taken.
			else if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null &&
			xmlReader.get().getLocalName().equals("cont") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			// Runs after every iteration that did not break, including right after a child
			// constructor returns. The event a child left the reader on is stepped past rather
			// than matched again, which is also why a nested container's closing tag never reaches
			// the end check.
			xmlReader.get().next();
		}
	}

	/**
	 * Returns a new container whose non-null effects and nested container are replaced by the
	 * results of their own clone methods instead of being shared. Flags are copied by value. The
	 * name and effect reference strings and the type constant are shared, which is harmless
	 * because String is immutable and enum constants are single instances. Fields that are null
	 * here stay null on the copy, as set by the no-argument constructor.
	 */
	@Override
	public EffectContainer clone() {
		EffectContainer clone = new EffectContainer();

		if (alphaBiLevelEffect != null) {
			clone.alphaBiLevelEffect = alphaBiLevelEffect.clone();
		}

		clone.alphaCeilingFlag = alphaCeilingFlag;
		clone.alphaFloorFlag = alphaFloorFlag;

		if (alphaInverseEffect != null) {
			clone.alphaInverseEffect = alphaInverseEffect.clone();
		}

		if (alphaModulateEffect != null) {
			clone.alphaModulateEffect = alphaModulateEffect.clone();
		}

		if (alphaModulateFixedEffect != null) {
			clone.alphaModulateFixedEffect = alphaModulateFixedEffect.clone();
		}

		if (alphaInsetOutsetEffect != null) {
			clone.alphaInsetOutsetEffect = alphaInsetOutsetEffect.clone();
		}

		if (alphaReplaceEffect != null) {
			clone.alphaReplaceEffect = alphaReplaceEffect.clone();
		}

		if (biLevelEffect != null) {
			clone.biLevelEffect = biLevelEffect.clone();
		}

		if (blendEffect != null) {
			clone.blendEffect = blendEffect.clone();
		}

		if (blurEffect != null) {
			clone.blurEffect = blurEffect.clone();
		}

		if (colorChangeEffect != null) {
			clone.colorChangeEffect = colorChangeEffect.clone();
		}

		if (solidColorReplacement != null) {
			clone.solidColorReplacement = solidColorReplacement.clone();
		}

		// The recursive call copies a chain of nested containers level by level. The depth is
		// limited only by the call stack.
		if (container != null) {
			clone.container = container.clone();
		}

		if (duotoneEffect != null) {
			clone.duotoneEffect = duotoneEffect.clone();
		}

		clone.effectReference = effectReference;

		if (fillEffect != null) {
			clone.fillEffect = fillEffect.clone();
		}

		if (fillOverlayEffect != null) {
			clone.fillOverlayEffect = fillOverlayEffect.clone();
		}

		if (glowEffect != null) {
			clone.glowEffect = glowEffect.clone();
		}

		clone.grayScaleFlag = grayScaleFlag;

		if (hslEffect != null) {
			clone.hslEffect = hslEffect.clone();
		}

		if (innerShadowEffect != null) {
			clone.innerShadowEffect = innerShadowEffect.clone();
		}

		if (luminanceEffect != null) {
			clone.luminanceEffect = luminanceEffect.clone();
		}

		if (outerShadowEffect != null) {
			clone.outerShadowEffect = outerShadowEffect.clone();
		}

		if (presetShadow != null) {
			clone.presetShadow = presetShadow.clone();
		}

		if (reflectionEffect != null) {
			clone.reflectionEffect = reflectionEffect.clone();
		}

		if (relativeOffsetEffect != null) {
			clone.relativeOffsetEffect = relativeOffsetEffect.clone();
		}

		if (softEdgeEffect != null) {
			clone.softEdgeEffect = softEdgeEffect.clone();
		}

		if (tintEffect != null) {
			clone.tintEffect = tintEffect.clone();
		}

		if (transformEffect != null) {
			clone.transformEffect = transformEffect.clone();
		}

		clone.name = name;
		// The type is assigned even though the constructor already sets NONE, so that any non-NONE
		// type carries over to the copy.
		clone.type = type;
		
		return clone;
	}

	/**
	 * Builds the element as a string: the start tag with optional type and name attributes, then
	 * the nested container, the effect reference, each present effect in a fixed order, and the
	 * end tag. Output order is set here, not by the order in which children were read, so a
	 * read-write cycle can reorder them. For example, a cont child read last is written first. The
	 * a: prefix is written literally, so whatever document receives this text must bind it to the
	 * namespace that parseContent checks.
	 */
	@Override
	public String toString() {
		// Collects the attribute text. With type NONE and a null name it stays empty and the start
		// tag is a bare <a:cont>.
		String elementName = "";

		// A type other than NONE gets a leading space before the attribute. That way the name
		// attribute appended below still sits separated from it, for example <a:cont type="…"
		// name="…">.
		if (type != EffectContainerType.NONE) {
			elementName = " type=\"" + DrawingEnumUtil.formatEffectContainerType(type) +"\"";
		}

		// The name is passed through Util.encodeEscapeCharacters because it is placed inside
		// double quotes, where characters that are special in XML attribute values would otherwise
		// break the tag.
		if (name != null) {
			elementName += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		String result = "<a:cont" + elementName +">";

		// The nested container's complete <a:cont>…</a:cont> text comes first in this element's
		// content, ahead of the reference and all effects.
		if (container != null) {
			result += container.toString();
		}

		if (effectReference != null) {
			result += "<a:effect ref=\"" + Util.encodeEscapeCharacters(effectReference) + "\" />";
		}

		if (alphaBiLevelEffect != null) {
			result += alphaBiLevelEffect.toString();
		}

		// Flags become empty elements without attributes. False writes nothing, so a flag cleared
		// through its setter disappears from the output.
		if (alphaCeilingFlag) {
			result += "<a:alphaCeiling/>";
		}

		if (alphaFloorFlag) {
			result += "<a:alphaFloor/>";
		}

		if (alphaInverseEffect != null) {
			result += alphaInverseEffect.toString();
		}

		if (alphaModulateEffect != null) {
			result += alphaModulateEffect.toString();
		}

		if (alphaModulateFixedEffect != null) {
			result += alphaModulateFixedEffect.toString();
		}

		if (alphaInsetOutsetEffect != null) {
			result += alphaInsetOutsetEffect.toString();
		}

		if (alphaReplaceEffect != null) {
			result += alphaReplaceEffect.toString();
		}

		if (biLevelEffect != null) {
			result += biLevelEffect.toString();
		}

		if (blendEffect != null) {
			result += blendEffect.toString();
		}

		if (blurEffect != null) {
			result += blurEffect.toString();
		}

		if (colorChangeEffect != null) {
			result += colorChangeEffect.toString();
		}

		if (solidColorReplacement != null) {
			result += solidColorReplacement.toString();
		}

		if (duotoneEffect != null) {
			result += duotoneEffect.toString();
		}

		if (fillEffect != null) {
			result += fillEffect.toString();
		}

		if (fillOverlayEffect != null) {
			result += fillOverlayEffect.toString();
		}

		if (glowEffect != null) {
			result += glowEffect.toString();
		}

		if (grayScaleFlag) {
			result += "<a:grayscl/>";
		}

		if (hslEffect != null) {
			result += hslEffect.toString();
		}

		if (innerShadowEffect != null) {
			result += innerShadowEffect.toString();
		}

		if (luminanceEffect != null) {
			result += luminanceEffect.toString();
		}

		if (outerShadowEffect != null) {
			result += outerShadowEffect.toString();
		}

		if (presetShadow != null) {
			result += presetShadow.toString();
		}

		if (reflectionEffect != null) {
			result += reflectionEffect.toString();
		}

		if (relativeOffsetEffect != null) {
			result += relativeOffsetEffect.toString();
		}

		if (softEdgeEffect != null) {
			result += softEdgeEffect.toString();
		}

		if (tintEffect != null) {
			result += tintEffect.toString();
		}

		if (transformEffect != null) {
			result += transformEffect.toString();
		}

		// The closing tag is appended regardless of content, so even an empty container yields a
		// complete element.
		result += "</a:cont>";

		return result;
	}

    /**
     * Returns the stored object itself, so changes made through it show up in this container's
     * later toString and clone results.
     */
    public AlphaBiLevelEffect getAlphaBiLevelEffect() {
        return alphaBiLevelEffect;
    }

    /**
     * Passing null removes the element from later toString output and from clones.
     */
    public void setAlphaBiLevelEffect(AlphaBiLevelEffect alphaBiLevelEffect) {
        this.alphaBiLevelEffect = alphaBiLevelEffect;
    }

    /**
     * Reports the alphaCeiling marker. The accessor names say Effect while the field says Flag,
     * but both refer to the same boolean.
     */
    public boolean isAlphaCeilingEffect() {
        return alphaCeilingFlag;
    }

    /**
     * Setting true makes toString write an empty <a:alphaCeiling/> element, and false omits it.
     */
    public void setAlphaCeilingEffect(boolean alphaCeilingEffect) {
        this.alphaCeilingFlag = alphaCeilingEffect;
    }

    public boolean isAlphaFloorEffect() {
        return alphaFloorFlag;
    }

    public void setAlphaFloorEffect(boolean alphaFloorEffect) {
        this.alphaFloorFlag = alphaFloorEffect;
    }

    public AlphaInverseEffect getAlphaInverseEffect() {
        return alphaInverseEffect;
    }

    public void setAlphaInverseEffect(AlphaInverseEffect alphaInverseEffect) {
        this.alphaInverseEffect = alphaInverseEffect;
    }

    public AlphaModulateEffect getAlphaModulateEffect() {
        return alphaModulateEffect;
    }

    public void setAlphaModulateEffect(AlphaModulateEffect alphaModulateEffect) {
        this.alphaModulateEffect = alphaModulateEffect;
    }

    public AlphaModulateFixedEffect getAlphaModulateFixedEffect() {
        return alphaModulateFixedEffect;
    }

    public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect alphaModulateFixedEffect) {
        this.alphaModulateFixedEffect = alphaModulateFixedEffect;
    }

    public AlphaInsetOutsetEffect getAlphaInsetOutsetEffect() {
        return alphaInsetOutsetEffect;
    }

    public void setAlphaInsetOutsetEffect(AlphaInsetOutsetEffect alphaInsetOutsetEffect) {
        this.alphaInsetOutsetEffect = alphaInsetOutsetEffect;
    }

    public AlphaReplaceEffect getAlphaReplaceEffect() {
        return alphaReplaceEffect;
    }

    public void setAlphaReplaceEffect(AlphaReplaceEffect alphaReplaceEffect) {
        this.alphaReplaceEffect = alphaReplaceEffect;
    }

    public BiLevelEffect getBiLevelEffect() {
        return biLevelEffect;
    }

    public void setBiLevelEffect(BiLevelEffect biLevelEffect) {
        this.biLevelEffect = biLevelEffect;
    }

    public BlendEffect getBlendEffect() {
        return blendEffect;
    }

    public void setBlendEffect(BlendEffect blendEffect) {
        this.blendEffect = blendEffect;
    }

    public BlurEffect getBlurEffect() {
        return blurEffect;
    }

    public void setBlurEffect(BlurEffect blurEffect) {
        this.blurEffect = blurEffect;
    }

    public ColorChangeEffect getColorChangeEffect() {
        return colorChangeEffect;
    }

    public void setColorChangeEffect(ColorChangeEffect colorChangeEffect) {
        this.colorChangeEffect = colorChangeEffect;
    }

    public SolidColorReplacement getSolidColorReplacement() {
        return solidColorReplacement;
    }

    public void setSolidColorReplacement(SolidColorReplacement solidColorReplacement) {
        this.solidColorReplacement = solidColorReplacement;
    }

    /**
     * Returns null when no child cont was read or set.
     */
    public EffectContainer getContainer() {
        return container;
    }

    /**
     * clone and toString both recurse into the container stored here.
     */
    public void setContainer(EffectContainer container) {
        this.container = container;
    }

    public DuotoneEffect getDuotoneEffect() {
        return duotoneEffect;
    }

    public void setDuotoneEffect(DuotoneEffect duotoneEffect) {
        this.duotoneEffect = duotoneEffect;
    }

    public String getEffectReference() {
        return effectReference;
    }

    /**
     * Stored raw. toString escapes the value when writing the ref attribute, and a null value
     * omits the effect element.
     */
    public void setEffectReference(String effectReference) {
        this.effectReference = effectReference;
    }

    public FillEffect getFillEffect() {
        return fillEffect;
    }

    public void setFillEffect(FillEffect fillEffect) {
        this.fillEffect = fillEffect;
    }

    public FillOverlayEffect getFillOverlayEffect() {
        return fillOverlayEffect;
    }

    public void setFillOverlayEffect(FillOverlayEffect fillOverlayEffect) {
        this.fillOverlayEffect = fillOverlayEffect;
    }

    public GlowEffect getGlowEffect() {
        return glowEffect;
    }

    public void setGlowEffect(GlowEffect glowEffect) {
        this.glowEffect = glowEffect;
    }

    /**
     * Reports the grayscl marker. A true value is written as an empty <a:grayscl/> element.
     */
    public boolean isGrayScaleEffect() {
        return grayScaleFlag;
    }

    public void setGrayScaleEffect(boolean grayScaleEffect) {
        this.grayScaleFlag = grayScaleEffect;
    }

    public InnerShadowEffect getInnerShadowEffect() {
        return innerShadowEffect;
    }

    public void setInnerShadowEffect(InnerShadowEffect innerShadowEffect) {
        this.innerShadowEffect = innerShadowEffect;
    }

    public LuminanceEffect getLuminanceEffect() {
        return luminanceEffect;
    }

    public void setLuminanceEffect(LuminanceEffect luminanceEffect) {
        this.luminanceEffect = luminanceEffect;
    }

    public OuterShadowEffect getOuterShadowEffect() {
        return outerShadowEffect;
    }

    public void setOuterShadowEffect(OuterShadowEffect outerShadowEffect) {
        this.outerShadowEffect = outerShadowEffect;
    }

    public PresetShadow getPresetShadow() {
        return presetShadow;
    }

    public void setPresetShadow(PresetShadow presetShadow) {
        this.presetShadow = presetShadow;
    }

    public ReflectionEffect getReflectionEffect() {
        return reflectionEffect;
    }

    public void setReflectionEffect(ReflectionEffect reflectionEffect) {
        this.reflectionEffect = reflectionEffect;
    }

    public RelativeOffsetEffect getRelativeOffsetEffect() {
        return relativeOffsetEffect;
    }

    public void setRelativeOffsetEffect(RelativeOffsetEffect relativeOffsetEffect) {
        this.relativeOffsetEffect = relativeOffsetEffect;
    }

    public SoftEdgeEffect getSoftEdgeEffect() {
        return softEdgeEffect;
    }

    public void setSoftEdgeEffect(SoftEdgeEffect softEdgeEffect) {
        this.softEdgeEffect = softEdgeEffect;
    }

    public TintEffect getTintEffect() {
        return tintEffect;
    }

    public void setTintEffect(TintEffect tintEffect) {
        this.tintEffect = tintEffect;
    }

    public TransformEffect getTransformEffect() {
        return transformEffect;
    }

    public void setTransformEffect(TransformEffect transformEffect) {
        this.transformEffect = transformEffect;
    }

    public String getName() {
        return name;
    }

    /**
     * Null drops the name attribute from toString output. Any other value is escaped on output,
     * not here.
     */
    public void setName(String name) {
        this.name = name;
    }

    public EffectContainerType getType() {
        return type;
    }

    /**
     * Setting NONE drops the type attribute from toString output, matching what parseContent keeps
     * when no type is given.
     */
    public void setType(EffectContainerType type) {
        this.type = type;
    }
}
