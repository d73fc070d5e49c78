/*
 * Reads one element from the markup string in the first argument into a CmListElement and prints
 * what the element then reports. The tag name is looked up in CmDataTags.AUIMLTags, and that index
 * gives the list's type. Each attribute is mapped to its index in CmDataTags.AUIMLAttribs and
 * passed to handleAttribute. Only after every attribute is applied does it read the values back,
 * print the style settings and write the attributes out again.
 */
import com.ibm.aui.shared.CmDataTags;
import com.ibm.aui.shared.CmListElement;

import java.io.StringReader;
import java.io.StringWriter;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.InputSource;

/**
 * Reads one list element given in markup, such as
 * {@code <TABLE BINDING="orders" SELECTION-POLICY="MULTIPLE" STYLE="OPTIMUM-SIZE:8"/>},
 * into a CmListElement, then prints its attributes, its style settings and the element written
 * back as markup.
 */
public class ListElementExample {

    public static void main(String[] args) throws Exception {
        // A missing argument or markup that does not parse throws out of main; args[0] must hold
        // one well-formed element.
        Element tag = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(args[0]))).getDocumentElement();
        int type = CmDataTags.getIndex(CmDataTags.AUIMLTags, tag.getTagName());
        // A negative index means the tag name is not in AUIMLTags, and the lookup is
        // case-sensitive. The program exits with status 1 before any list is built.
        if (type < 0) {
            System.err.println("unknown tag: " + tag.getTagName());
            System.exit(1);
        }
        CmListElement list = new CmListElement(type);

        NamedNodeMap attributes = tag.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            String name = attributes.item(i).getNodeName();
            int attr = CmDataTags.getIndex(CmDataTags.AUIMLAttribs, name);
            if (attr < 0)
                System.out.println("unknown attribute: " + name);
            else if (!list.handleAttribute(attr, attributes.item(i).getNodeValue()))
                System.out.println("not handled by a list: " + name);
        }

        // Every attribute index is tried, and only those for which the list returns a value are
        // printed; an empty string still counts as a value.
        for (int attr = 0; attr < CmDataTags.AUIMLAttribs.length; attr++) {
            String value = list.getAttribute(attr);
            if (value != null)
                System.out.println(CmDataTags.AUIMLAttribs[attr] + " = " + value);
        }

        System.out.println("view size: " + list.getViewSize() + ", optimum size: " + list.getOptimumSize()
                + ", fixed columns: " + list.getFixedColumns());
        System.out.println("go button: " + list.isShowGoButton() + ", allow-export-data: " + list.isAllowExportData()
                + ", allow-collapse-expand: " + list.isAllowCollapseExpand()
                + ", wrap-column-header: " + list.isWrapColumnHeader()
                + ", allow-columns-config: " + list.isAllowColumnsConfig());

        StringWriter markup = new StringWriter();
        list.writeAttributes(markup);
        // writeAttributes puts a space before each NAME="value" pair, so appending the buffer
        // straight after the tag name gives well-formed markup.
        System.out.println("<" + tag.getTagName() + markup + " />");
    }
}
