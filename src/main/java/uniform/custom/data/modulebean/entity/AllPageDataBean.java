/*
 * Serializable data tree describing a page. A PageInfo holds naming fields and a list of layout
 * nodes, each node holds blocks and nested child nodes, and each block holds key/value settings.
 * The outer AllPageDataBean has no members and only namespaces these classes. Fields are public
 * and mutable beside plain getters and setters, so values can be filled either way, and toString
 * prints the whole tree by recursing through the lists.
 */
package uniform.custom.data.modulebean.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AllPageDataBean {

    public static class PageInfo implements Serializable {
        public String name;
        public String pagename;
        public String uri;
        public String template;
        public String description;
        /**
         * Root nodes of the layout tree; each can nest further nodes through its children list.
         */
        public List<PageItemLayout> layout;

        public String getDescription() {
            return description;
        }

        public List<PageItemLayout> getLayout() {
            return layout;
        }

        public String getName() {
            return name;
        }

        public String getPagename() {
            // TextUtils.isEmpty treats null and zero length alike. Example: pagename null and
            // description "Home" returns "Home"; if both are empty, the description itself is
            // returned, possibly null.
            return TextUtils.isEmpty(pagename) ? getDescription() : pagename;
        }

        public String getTemplate() {
            return template;
        }

        public String getUri() {
            return uri;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLayout(List<PageItemLayout> layout) {
            this.layout = layout;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPagename(String pagename) {
            this.pagename = pagename;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        @Override
        public String toString() {
            // Prints the raw pagename field rather than the getPagename fallback, and expands
            // layout through each node's own toString.
            return "PageInfo{" +
                    "name='" + name + '\'' +
                    ", pagename='" + pagename + '\'' +
                    ", uri='" + uri + '\'' +
                    ", template='" + template + '\'' +
                    ", description='" + description + '\'' +
                    ", layout=" + layout +
                    '}';
        }
        /**
         * One node of the layout tree: an id, the blocks placed at this node, and child nodes of
         * the same type, so the tree can be any depth.
         */
        public static class PageItemLayout implements Serializable {
            public String cid;
            /**
             * The field name starts with a capital B, so setBlocks assigns it without this.,
             * because its parameter is named blocks and does not shadow the field.
             */
            public List<Block> Blocks;
            public List<PageItemLayout> children;

            public List<Block> getBlocks() {
                return Blocks;
            }

            public List<PageItemLayout> getChildren() {
                return children;
            }

            public String getCid() {
                return cid;
            }

            public void setBlocks(List<Block> blocks) {
                Blocks = blocks;
            }

            public void setChildren(List<PageItemLayout> children) {
                this.children = children;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            @Override
            public String toString() {
                // The printed label is PageLayout, not the class name PageItemLayout, which
                // matters when reading log output.
                return "PageLayout{" +
                        "cid='" + cid + '\'' +
                        ", Blocks=" + Blocks +
                        ", children=" + children +
                        '}';
            }

            /**
             * block_id and block_instance_id identify the block; its settings are an ordered list
             * of key/value pairs, and nothing here stops a key from repeating.
             */
            public static class Block implements Serializable {
                public String block_id;
                public String block_instance_id;
                public List<BlockSetting> block_setting;

                public String getBlock_id() {
                    return block_id;
                }

                public String getBlock_instance_id() {
                    return block_instance_id;
                }

                public List<BlockSetting> getBlock_setting() {
                    return block_setting;
                }

                public void setBlock_id(String block_id) {
                    this.block_id = block_id;
                }

                public void setBlock_instance_id(String block_instance_id) {
                    this.block_instance_id = block_instance_id;
                }

                public void setBlock_setting(List<BlockSetting> block_setting) {
                    this.block_setting = block_setting;
                }

                @Override
                public String toString() {
                    return "Block{" +
                            "block_id='" + block_id + '\'' +
                            ", block_instance_id='" + block_instance_id + '\'' +
                            ", block_setting=" + block_setting +
                            '}';
                }

                /**
                 * One setting held as a string key and a string value; any parsing of the value
                 * happens outside this class.
                 */
                public static class BlockSetting implements Serializable {
                    public String key;
                    public String value;

                    public String getKey() {
                        return key;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    @Override
                    public String toString() {
                        // Prints both strings as they are, including null.
                        return "BlockSetting{" +
                                "key='" + key + '\'' +
                                ", value='" + value + '\'' +
                                '}';
                    }
                }
            }
        }
    }

}
