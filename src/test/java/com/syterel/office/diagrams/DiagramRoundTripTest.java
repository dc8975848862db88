/*
 * Builds a diagram from a data-model part and a layout-definition part, clones it, and serialises
 * each part of the clone. Each output must parse back to itself, and substring checks pin which
 * structure the first pass preserves. The data model ties points together by GUID-style model ids,
 * and the layout nests a sample data model three times plus choose/if/else branches and forEach
 * loops. Elements the code models are written as open and close pairs even when empty, while
 * fragments such as layout variables and text bodies appear as written, with "/>".
 */
package com.syterel.office.diagrams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DiagramRoundTripTest
{
	/**
	 * Namespace declarations shared by the data and layout root elements.
	 */
	private static final String NS = "xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" "
			+ "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"";

	/**
	 * One-run text body; `%s` is the run text, which must already be XML-escaped.
	 */
	private static final String TEXT = "<dgm:t><a:bodyPr/><a:lstStyle/><a:p><a:r><a:rPr lang=\"en-US\"/><a:t>%s</a:t></a:r></a:p></dgm:t>";

	/**
	 * Text body with an empty paragraph, used by points that carry no text.
	 */
	private static final String EMPTY_TEXT = "<dgm:t><a:bodyPr/><a:lstStyle/><a:p><a:endParaRPr lang=\"en-US\"/></a:p></dgm:t>";

	/**
	 * Six points: the document, one node with text, its parent and sibling transitions (both
	 * naming connection ...09 in `cxnId`), and two presentation points. The three connections link
	 * document to node, node to its presentation (presOf), and the two presentation points to each
	 * other (presParOf).
	 */
	private static final String DATA = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><dgm:dataModel " + NS + "><dgm:ptLst>"
			+ "<dgm:pt modelId=\"{0C4F5B1A-1D2E-4C3B-9A8F-7E6D5C4B3A21}\" type=\"doc\"><dgm:prSet loTypeId=\"urn:microsoft.com/office/officeart/2005/8/layout/default\" loCatId=\"list\" "
			+ "qsTypeId=\"urn:microsoft.com/office/officeart/2005/8/quickstyle/simple1\" qsCatId=\"simple\" csTypeId=\"urn:microsoft.com/office/officeart/2005/8/colors/accent1_2\" csCatId=\"accent1\" phldr=\"1\"/>"
			+ "<dgm:spPr/>" + EMPTY_TEXT + "</dgm:pt>"
			+ "<dgm:pt modelId=\"{A1B2C3D4-0001-4000-8000-000000000001}\"><dgm:prSet phldrT=\"[Text]\"/><dgm:spPr/>" + String.format(TEXT, "Scan &amp; crop") + "</dgm:pt>"
			+ "<dgm:pt modelId=\"{A1B2C3D4-0001-4000-8000-000000000002}\" type=\"parTrans\" cxnId=\"{A1B2C3D4-0001-4000-8000-000000000009}\"><dgm:prSet/><dgm:spPr/>" + EMPTY_TEXT + "</dgm:pt>"
			+ "<dgm:pt modelId=\"{A1B2C3D4-0001-4000-8000-000000000003}\" type=\"sibTrans\" cxnId=\"{A1B2C3D4-0001-4000-8000-000000000009}\"><dgm:prSet/><dgm:spPr/>" + EMPTY_TEXT + "</dgm:pt>"
			+ "<dgm:pt modelId=\"{A1B2C3D4-0001-4000-8000-000000000004}\" type=\"pres\"><dgm:prSet presAssocID=\"{0C4F5B1A-1D2E-4C3B-9A8F-7E6D5C4B3A21}\" presName=\"diagram\" presStyleCnt=\"0\">"
			+ "<dgm:presLayoutVars><dgm:dir/><dgm:resizeHandles val=\"exact\"/></dgm:presLayoutVars></dgm:prSet><dgm:spPr/></dgm:pt>"
			+ "<dgm:pt modelId=\"{A1B2C3D4-0001-4000-8000-000000000005}\" type=\"pres\"><dgm:prSet presAssocID=\"{A1B2C3D4-0001-4000-8000-000000000001}\" presName=\"node\" presStyleLbl=\"node1\" "
			+ "presStyleIdx=\"0\" presStyleCnt=\"1\"><dgm:presLayoutVars><dgm:bulletEnabled val=\"1\"/></dgm:presLayoutVars></dgm:prSet>"
			+ "<dgm:spPr><a:solidFill><a:srgbClr val=\"4472C4\"/></a:solidFill></dgm:spPr></dgm:pt></dgm:ptLst><dgm:cxnLst>"
			+ "<dgm:cxn modelId=\"{A1B2C3D4-0001-4000-8000-000000000009}\" srcId=\"{0C4F5B1A-1D2E-4C3B-9A8F-7E6D5C4B3A21}\" destId=\"{A1B2C3D4-0001-4000-8000-000000000001}\" srcOrd=\"0\" destOrd=\"0\" "
			+ "parTransId=\"{A1B2C3D4-0001-4000-8000-000000000002}\" sibTransId=\"{A1B2C3D4-0001-4000-8000-000000000003}\"/>"
			+ "<dgm:cxn modelId=\"{A1B2C3D4-0001-4000-8000-00000000000A}\" type=\"presOf\" srcId=\"{A1B2C3D4-0001-4000-8000-000000000001}\" destId=\"{A1B2C3D4-0001-4000-8000-000000000005}\" "
			+ "srcOrd=\"0\" destOrd=\"0\" presId=\"urn:microsoft.com/office/officeart/2005/8/layout/default\"/>"
			+ "<dgm:cxn modelId=\"{A1B2C3D4-0001-4000-8000-00000000000B}\" type=\"presParOf\" srcId=\"{A1B2C3D4-0001-4000-8000-000000000004}\" destId=\"{A1B2C3D4-0001-4000-8000-000000000005}\" "
			+ "srcOrd=\"0\" destOrd=\"0\" presId=\"urn:microsoft.com/office/officeart/2005/8/layout/default\"/></dgm:cxnLst><dgm:bg/><dgm:whole/>"
			+ "<dgm:extLst><a:ext uri=\"http://schemas.microsoft.com/office/drawing/2008/diagram\"><dsp:dataModelExt xmlns:dsp=\"http://schemas.microsoft.com/office/drawing/2008/diagram\" relId=\"rId6\" "
			+ "minVer=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"/></a:ext></dgm:extLst></dgm:dataModel>";

	/**
	 * Minimal model: a document point with two placeholder children at source order 0 and 1. It is
	 * used for the sample, style and colour data alike.
	 */
	private static final String SAMPLE = "<dgm:dataModel><dgm:ptLst><dgm:pt modelId=\"0\" type=\"doc\"/><dgm:pt modelId=\"1\"><dgm:prSet phldr=\"1\"/></dgm:pt><dgm:pt modelId=\"2\"><dgm:prSet phldr=\"1\"/></dgm:pt></dgm:ptLst>"
			+ "<dgm:cxnLst><dgm:cxn modelId=\"4\" srcId=\"0\" destId=\"1\" srcOrd=\"0\" destOrd=\"0\"/><dgm:cxn modelId=\"5\" srcId=\"0\" destId=\"2\" srcOrd=\"1\" destOrd=\"0\"/></dgm:cxnLst><dgm:bg/><dgm:whole/></dgm:dataModel>";

	/**
	 * Snake algorithm template; `%s` fills the grDir parameter, so the if and else branches can
	 * differ by that value alone.
	 */
	private static final String ALGORITHM = "<dgm:alg type=\"snake\"><dgm:param type=\"grDir\" val=\"%s\"/><dgm:param type=\"flowDir\" val=\"row\"/><dgm:param type=\"contDir\" val=\"sameDir\"/><dgm:param type=\"off\" val=\"ctr\"/></dgm:alg>";

	/**
	 * The choose block picks "tL" when the `dir` variable equals "norm" and "tR" otherwise. Nested
	 * forEach loops then lay out each child node and its sibling transition.
	 */
	private static final String LAYOUT = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><dgm:layoutDef " + NS + " uniqueId=\"urn:microsoft.com/office/officeart/2005/8/layout/default\">"
			+ "<dgm:title val=\"\"/><dgm:desc val=\"\"/><dgm:catLst><dgm:cat type=\"list\" pri=\"400\"/></dgm:catLst>"
			+ "<dgm:sampData>" + SAMPLE + "</dgm:sampData><dgm:styleData>" + SAMPLE + "</dgm:styleData><dgm:clrData useDef=\"1\">" + SAMPLE + "</dgm:clrData>"
			+ "<dgm:layoutNode name=\"diagram\"><dgm:varLst><dgm:dir/><dgm:resizeHandles val=\"exact\"/></dgm:varLst>"
			+ "<dgm:choose name=\"Name0\"><dgm:if name=\"Name1\" func=\"var\" arg=\"dir\" op=\"equ\" val=\"norm\">" + String.format(ALGORITHM, "tL") + "</dgm:if>"
			+ "<dgm:else name=\"Name2\">" + String.format(ALGORITHM, "tR") + "</dgm:else></dgm:choose>"
			+ "<dgm:shape r:blip=\"\"><dgm:adjLst/></dgm:shape><dgm:presOf/><dgm:constrLst><dgm:constr type=\"w\" for=\"ch\" forName=\"node\" refType=\"w\"/>"
			+ "<dgm:constr type=\"h\" for=\"ch\" forName=\"node\" refType=\"w\" refFor=\"ch\" refForName=\"node\" fact=\"0.6\"/><dgm:constr type=\"sp\" refType=\"w\" refFor=\"ch\" refForName=\"sibTrans\"/>"
			+ "<dgm:constr type=\"primFontSz\" for=\"ch\" forName=\"node\" op=\"equ\" val=\"65\"/></dgm:constrLst><dgm:ruleLst/>"
			+ "<dgm:forEach name=\"Name3\" axis=\"ch\"><dgm:forEach name=\"Name4\" axis=\"self\" ptType=\"node\"><dgm:layoutNode name=\"node\"><dgm:varLst><dgm:bulletEnabled val=\"1\"/></dgm:varLst><dgm:alg type=\"tx\"/>"
			+ "<dgm:shape type=\"roundRect\" r:blip=\"\"><dgm:adjLst><dgm:adj idx=\"1\" val=\"0.1\"/></dgm:adjLst></dgm:shape><dgm:presOf axis=\"desOrSelf\" ptType=\"node\"/><dgm:constrLst><dgm:constr type=\"tMarg\" refType=\"primFontSz\" fact=\"0.3\"/></dgm:constrLst>"
			+ "<dgm:ruleLst><dgm:rule type=\"primFontSz\" val=\"5\" fact=\"NaN\" max=\"NaN\"/></dgm:ruleLst></dgm:layoutNode></dgm:forEach>"
			+ "<dgm:forEach name=\"Name5\" axis=\"self\" ptType=\"sibTrans\"><dgm:layoutNode name=\"sibTrans\"><dgm:alg type=\"sp\"/><dgm:shape r:blip=\"\"><dgm:adjLst/></dgm:shape>"
			+ "<dgm:presOf/><dgm:constrLst/><dgm:ruleLst/></dgm:layoutNode></dgm:forEach></dgm:forEach></dgm:layoutNode></dgm:layoutDef>";

	@Test
	public void dataAndLayoutPartsReadBackTheSame() throws Exception
	{
		// Only the data and layout bytes are given; the other six arguments are null. Both outputs
		// below come from the clone.
		Diagram diagram = new Diagram(DATA.getBytes(StandardCharsets.UTF_8), LAYOUT.getBytes(StandardCharsets.UTF_8), null, null, null, null, null, null).clone();
		String data = diagram.getDataModel().toXml();

		// The data-model output, read by a standalone DataModel, must serialise to the same text.
		assertEquals(data, new DataModel(data.getBytes(StandardCharsets.UTF_8), null).toXml());
		// The input's self-closed `prSet` and `spPr` are expected back as open and close pairs.
		assertTrue(data.contains("<dgm:pt modelId=\"{A1B2C3D4-0001-4000-8000-000000000001}\"><dgm:prSet phldrT=\"[Text]\"></dgm:prSet><dgm:spPr></dgm:spPr><dgm:t><a:bodyPr"));
		// The ampersand written as &amp; in the input stays escaped exactly once.
		assertTrue(data.contains("<a:t>Scan &amp; crop</a:t>"));
		assertTrue(data.contains("type=\"parTrans\" cxnId=\"{A1B2C3D4-0001-4000-8000-000000000009}\"><dgm:prSet></dgm:prSet>"));
		// The presentation attributes keep their order, and the layout-variable block appears as
		// written, with "/>".
		assertTrue(data.contains("presName=\"node\" presStyleLbl=\"node1\" presStyleIdx=\"0\" presStyleCnt=\"1\"><dgm:presLayoutVars><dgm:bulletEnabled val=\"1\"/></dgm:presLayoutVars></dgm:prSet>"));
		assertTrue(data.contains("<dgm:spPr><a:solidFill><a:srgbClr val=\"4472C4\"/></a:solidFill></dgm:spPr></dgm:pt></dgm:ptLst><dgm:cxnLst>"));
		// Connections stay self-closed and keep their transition ids after the order attributes.
		assertTrue(data.contains("srcOrd=\"0\" destOrd=\"0\" parTransId=\"{A1B2C3D4-0001-4000-8000-000000000002}\" sibTransId=\"{A1B2C3D4-0001-4000-8000-000000000003}\"/>"));
		assertTrue(data.contains("type=\"presOf\" srcId=\"{A1B2C3D4-0001-4000-8000-000000000001}\""));
		// The empty `bg` and `whole` are expanded and close the model in input order.
		assertTrue(data.contains("</dgm:cxnLst><dgm:bg></dgm:bg><dgm:whole></dgm:whole></dgm:dataModel>"));

		// The layout part is serialised with `toString`, while the data model used `toXml`.
		String layout = diagram.getLayout().toString();

		// Same stability rule as the data model: a standalone Layout must reproduce its own
		// output.
		assertEquals(layout, new Layout(layout.getBytes(StandardCharsets.UTF_8), null).toString());
		// Empty `val` attributes on title and description are kept, and the sample data is written
		// as a full nested data model.
		assertTrue(layout.contains("uniqueId=\"urn:microsoft.com/office/officeart/2005/8/layout/default\"><dgm:title val=\"\"/><dgm:desc val=\"\"/><dgm:catLst><dgm:cat type=\"list\" pri=\"400\"/></dgm:catLst><dgm:sampData><dgm:dataModel>"));
		// The colour data keeps `useDef`, and its nested points are expanded like the top-level
		// model's.
		assertTrue(layout.contains("<dgm:clrData useDef=\"1\"><dgm:dataModel><dgm:ptLst><dgm:pt modelId=\"0\" type=\"doc\"></dgm:pt><dgm:pt modelId=\"1\"><dgm:prSet phldr=\"1\"></dgm:prSet></dgm:pt>"));
		assertTrue(layout.contains("<dgm:layoutNode name=\"diagram\"><dgm:varLst><dgm:dir/><dgm:resizeHandles val=\"exact\"/></dgm:varLst><dgm:choose name=\"Name0\"><dgm:if name=\"Name1\""));
		// The else branch must reproduce the template text exactly, and the shape after the choose
		// is written without the input's empty `r:blip`.
		assertTrue(layout.contains("</dgm:if><dgm:else name=\"Name2\">" + String.format(ALGORITHM, "tR") + "</dgm:else></dgm:choose><dgm:shape>"));
		assertTrue(layout.contains("<dgm:constr type=\"h\" for=\"ch\" forName=\"node\" refType=\"w\" refFor=\"ch\" refForName=\"node\" fact=\"0.6\"/>"));
		// The shape type and its adjust list are kept, while the empty `r:blip` attribute is not
		// written.
		assertTrue(layout.contains("<dgm:shape type=\"roundRect\"><dgm:adjLst><dgm:adj idx=\"1\" val=\"0.1\"/></dgm:adjLst></dgm:shape>"));
		// "NaN" values are kept as text, and the second forEach follows the first directly.
		assertTrue(layout.contains("<dgm:rule type=\"primFontSz\" val=\"5\" fact=\"NaN\" max=\"NaN\"/></dgm:ruleLst></dgm:layoutNode></dgm:forEach><dgm:forEach name=\"Name5\""));
		// The empty algorithm element in the sibling-transition node is expanded to an open and
		// close pair.
		assertTrue(layout.contains("<dgm:layoutNode name=\"sibTrans\"><dgm:alg type=\"sp\"></dgm:alg>"));
		// Empty constraint and rule lists are expanded, and the nested forEach and layoutNode
		// elements close in the reverse of their opening order.
		assertTrue(layout.endsWith("<dgm:constrLst></dgm:constrLst><dgm:ruleLst></dgm:ruleLst></dgm:layoutNode></dgm:forEach></dgm:forEach></dgm:layoutNode></dgm:layoutDef>"));
	}
}
