package net.minecraft.resources;

// Stand-in for Minecraft's namespaced id.
public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        // Unchecked here; Minecraft rejects invalid characters.
        return new Identifier(namespace, path);
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
