/*
 * A plain stand-in for the hosted document-processing API, so that the library's own code can run
 * end to end on this machine. It is not that API and holds no document AI: it keeps everything in
 * memory, answers every path of the library's path rule with one generic rule, and builds a run's
 * output plainly from the run's own input (the text of its file, the fields and classes named in its
 * config). Only for trying the library out; nothing here is checked or kept beyond the process.
 *
 * Run: java -cp "target/classes:target/dependency/*" stubs/ApiStandIn.java 8080
 * It listens on 127.0.0.1:<port> and wants any "Authorization: Bearer <token>" header.
 */

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ApiStandIn {
    static final ObjectMapper JSON = new ObjectMapper();

    // Collection path ("extract_runs", "extractors/extractor_3/versions") -> items by id, in creation order.
    static final Map<String, Map<String, ObjectNode>> STORE = new HashMap<>();

    // The direct jobs on the root client and the collection each one's run is kept in.
    static final Map<String, String> DIRECT = Map.of(
            "parse", "parse_runs", "extract", "extract_runs", "classify", "classify_runs",
            "split", "split_runs", "edit", "edit_runs", "detect_form", "form_detection_runs");

    // The older API answers in wrapper objects: {success, <camelCase singular>: ...}.
    static final Set<String> WRAPPED = Set.of(
            "processors", "processors/{}/versions", "processor_runs", "batch_processor_runs", "workflows");

    // Collections whose items have versions under <item>/versions, and so a draft version.
    static final Set<String> VERSIONED = Set.of("extractors", "classifiers", "splitters", "workflows", "processors");

    static final Set<String> LIST_PARAMS = Set.of("nextPageToken", "maxPageSize", "sortBy", "sortDir");

    static String baseUrl;
    static long counter;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        baseUrl = "http://127.0.0.1:" + port;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiStandIn::handle);
        server.start();
        System.out.println("API stand-in listening on " + baseUrl);
    }

    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonNode answer;
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
                throw new Failure(401, "UNAUTHORIZED", "A Bearer Authorization header is required");
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (STORE) {
                answer = route(exchange, body);
            }
        } catch (Failure f) {
            status = f.status;
            answer = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = error("INTERNAL_ERROR", String.valueOf(e));
        }
        byte[] bytes = JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static ObjectNode error(String code, String message) {
        ObjectNode e = JSON.createObjectNode();
        e.put("code", code).put("message", message).put("retryable", false).put("requestId", "req_" + System.nanoTime());
        return e;
    }

    static JsonNode route(HttpExchange exchange, byte[] body) {
        String method = exchange.getRequestMethod();
        List<String> seg = new ArrayList<>();
        for (String s : exchange.getRequestURI().getPath().split("/")) {
            if (!s.isEmpty()) seg.add(s);
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int n = seg.size();
        if (n == 0) throw new Failure(404, "NOT_FOUND", "No resource at /");
        String top = seg.get(0);
        if (n == 1 && method.equals("POST") && DIRECT.containsKey(top)) {
            ObjectNode run = create(DIRECT.get(top), json(body));
            return complete(DIRECT.get(top), run);
        }
        if (n == 2 && method.equals("POST") && seg.get(1).equals("upload")) {
            return wrap(top, upload(exchange.getRequestHeaders().getFirst("Content-Type"), body));
        }
        if (n == 2 && method.equals("POST") && seg.get(1).equals("batch")) {
            return batch(top, json(body));
        }
        if (n == 3 && method.equals("POST") && seg.get(2).equals("cancel")) {
            ObjectNode run = find(top, seg.get(1));
            run.put("status", "CANCELLED").put("updatedAt", now());
            return wrap(top, run);
        }
        String collection = top;
        String id = n == 2 ? seg.get(1) : null;
        if (n >= 3) {
            find(top, seg.get(1));
            collection = top + "/" + seg.get(1) + "/" + seg.get(2);
            id = n == 4 ? seg.get(3) : null;
        }
        if (id == null && method.equals("GET")) return list(collection, query);
        if (id == null && method.equals("POST")) {
            ObjectNode request = json(body);
            if (!request.path("items").isArray()) return wrap(collection, create(collection, request));
            ArrayNode created = JSON.createArrayNode();
            for (JsonNode item : request.get("items")) created.add(create(collection, (ObjectNode) item.deepCopy()));
            ObjectNode answer = JSON.createObjectNode();
            answer.set(plural(collection), created);
            return answer;
        }
        if (id == null) throw new Failure(404, "NOT_FOUND", method + " is not served on " + collection);
        ObjectNode item = items(collection).get(id);
        if (item == null && n == 4 && seg.get(2).equals("versions")) {
            ObjectNode version = pickVersion(top, find(top, seg.get(1)), id);
            if (id.equals("draft") || id.equals("latest") || id.equals(version.path("version").asText())) item = version;
        }
        if (item == null) item = find(collection, id);
        switch (method) {
            case "GET":
                if (collection.endsWith("_runs") && item.path("status").asText().equals("PROCESSING")) {
                    complete(collection, item);
                }
                return wrap(collection, item);
            case "DELETE":
                items(collection).remove(item.get("id").asText());
                ObjectNode deleted = JSON.createObjectNode().put("success", true);
                deleted.put(camel(singular(collection)) + "Id", item.get("id").asText());
                return deleted.put("message", singular(collection).replace('_', ' ') + " deleted");
            case "POST":
            case "PUT":
            case "PATCH":
                ObjectNode changes = json(body);
                item.setAll(changes);
                if (changes.has("config") && item.has("draftVersion")) {
                    ((ObjectNode) item.get("draftVersion")).set("config", changes.get("config"));
                }
                item.put("updatedAt", now());
                return wrap(collection, item);
            default:
                throw new Failure(404, "NOT_FOUND", method + " is not served on " + collection);
        }
    }

    static ObjectNode json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return JSON.createObjectNode();
        try {
            JsonNode node = JSON.readTree(text);
            if (node instanceof ObjectNode) return (ObjectNode) node;
        } catch (IOException e) {
            // answered below
        }
        throw new Failure(400, "INVALID_REQUEST", "The request body is not a JSON object");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static Map<String, ObjectNode> items(String collection) {
        // Batch processor runs are the batches that createBatch keeps under batch_runs.
        return STORE.computeIfAbsent(collection.equals("batch_processor_runs") ? "batch_runs" : collection,
                c -> new LinkedHashMap<>());
    }

    static ObjectNode find(String collection, String id) {
        ObjectNode item = items(collection).get(id);
        if (item == null) throw new Failure(404, "NOT_FOUND", "No " + singular(collection) + " with id " + id);
        return item;
    }

    static ObjectNode findOrNull(String collection, String id) {
        return id == null ? null : items(collection).get(id);
    }

    // "extract_runs" -> "extract_run", "extractors/x/versions" -> "extractor_version".
    static String singular(String collection) {
        String[] parts = collection.split("/");
        String last = parts[parts.length - 1];
        last = last.endsWith("s") ? last.substring(0, last.length() - 1) : last;
        return parts.length == 1 ? last : singular(parts[0]) + "_" + last;
    }

    static String camel(String snake) {
        StringBuilder out = new StringBuilder();
        for (String part : snake.split("_")) {
            out.append(out.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return out.toString();
    }

    static String plural(String collection) {
        return camel(singular(collection)) + "s";
    }

    static String now() {
        return Instant.now().toString();
    }

    static String newId(String collection) {
        return singular(collection) + "_" + (++counter);
    }

    // Wrapped collections answer {success, <singular>: item}; nested versions also under "version".
    static JsonNode wrap(String collection, ObjectNode item) {
        if (!wrapped(collection)) return item;
        ObjectNode answer = JSON.createObjectNode().put("success", true);
        answer.set(camel(singular(collection)), item);
        if (collection.contains("/")) answer.set("version", item);
        return answer;
    }

    static boolean wrapped(String collection) {
        return WRAPPED.contains(collection.replaceAll("/[^/]+/", "/{}/"));
    }

    static ObjectNode create(String collection, ObjectNode request) {
        ObjectNode item = request;
        resolveReferences(item);
        String id = newId(collection);
        item.put("object", singular(collection)).put("id", id);
        String[] parts = collection.split("/");
        if (parts.length == 3) {
            ObjectNode parent = find(parts[0], parts[1]);
            item.put(camel(singular(parts[0])) + "Id", parts[1]);
            if (!item.has("config") && parent.has("config")) item.set("config", parent.get("config"));
            if (parts[2].equals("versions")) item.put("version", nextVersion(collection, item.path("releaseType").asText()));
        }
        item.put("createdAt", now()).put("updatedAt", now());
        if (collection.endsWith("_runs")) {
            item.put("status", "PROCESSING").put("dashboardUrl", baseUrl + "/" + collection + "/" + id)
                    .put("url", baseUrl + "/" + collection + "/" + id).put("reviewed", false).put("edited", false);
            if (!item.has("metadata")) item.set("metadata", JSON.createObjectNode());
            if (!item.has("config")) item.set("config", JSON.createObjectNode());
        }
        if (VERSIONED.contains(collection)) {
            ObjectNode draft = JSON.createObjectNode().put("object", singular(collection) + "_version")
                    .put("id", id + "_draft").put("version", "draft").put(camel(singular(collection)) + "Id", id);
            draft.set("config", item.has("config") ? item.get("config") : JSON.createObjectNode());
            draft.put("createdAt", now()).put("updatedAt", now());
            item.set("draftVersion", draft);
        }
        if (collection.equals("webhook_endpoints")) item.put("signingSecret", "whsec_" + id);
        items(collection).put(id, item);
        if (item.path("sync").asBoolean(false)) complete(collection, item);
        return item;
    }

    // "1.0" for the first version; a MAJOR release counts up the first number, others the second.
    static String nextVersion(String collection, String releaseType) {
        int major = 0, minor = 0;
        for (ObjectNode v : items(collection).values()) {
            String[] nums = v.path("version").asText("0.0").split("\\.");
            major = Integer.parseInt(nums[0]);
            minor = nums.length > 1 ? Integer.parseInt(nums[1]) : 0;
        }
        return major == 0 || releaseType.equalsIgnoreCase("major") ? (major + 1) + ".0" : major + "." + (minor + 1);
    }

    // A request names its file by {url}, {id} or {text} (or fileId / fileUrl / fileName / rawText);
    // the item keeps the file's summary. A reference to a stored entity ({id, version} or <entity>Id)
    // brings the entity's name, type and the config of the version it names.
    static void resolveReferences(ObjectNode item) {
        ObjectNode file = null;
        if (item.get("file") instanceof ObjectNode) {
            file = fileFrom((ObjectNode) item.get("file"));
        } else if (item.has("fileId") || item.has("rawText")) {
            file = fileFrom(item);
        }
        if (file != null) {
            ObjectNode summary = file.deepCopy();
            summary.remove("contents");
            item.set("file", summary);
            item.set("files", JSON.createArrayNode().add(summary));
        }
        for (String field : iterable(item.fieldNames())) {
            JsonNode value = item.get(field);
            if (value instanceof ObjectNode && value.has("id") && !field.equals("file")) {
                ObjectNode ref = (ObjectNode) value;
                ObjectNode entity = findOrNull(field + "s", ref.get("id").asText());
                if (entity == null) continue;
                ObjectNode version = pickVersion(field + "s", entity, ref.path("version").asText("draft"));
                ref.put("object", field).put("name", entity.path("name").asText());
                ObjectNode config = version.path("config").deepCopy();
                if (ref.get("overrideConfig") instanceof ObjectNode) config.setAll((ObjectNode) ref.remove("overrideConfig"));
                if (!item.has("config")) item.set("config", config);
            } else if (field.endsWith("Id") && value.isTextual() && !field.equals("fileId")) {
                String name = field.substring(0, field.length() - 2);
                String collection = name.replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT) + "s";
                ObjectNode entity = findOrNull(collection, value.asText());
                if (entity == null || !entity.has("name")) continue;
                ObjectNode version = pickVersion(collection, entity, item.path("version").asText("draft"));
                item.put(name + "Name", entity.get("name").asText());
                if (version != entity) item.put(name + "VersionId", version.get("id").asText());
                if (!item.has("type") && entity.has("type")) item.set("type", entity.get("type"));
                if (!item.has("config") && version.has("config")) item.set("config", version.get("config"));
            }
        }
    }

    // "draft" (or nothing stored) gives the draft version, "latest" the newest one, else by version or id.
    static ObjectNode pickVersion(String collection, ObjectNode entity, String wanted) {
        List<ObjectNode> versions = new ArrayList<>(items(collection + "/" + entity.get("id").asText() + "/versions").values());
        for (ObjectNode v : versions) {
            if (v.path("version").asText().equals(wanted) || v.path("id").asText().equals(wanted)) return v;
        }
        if (wanted.equals("latest") && !versions.isEmpty()) return versions.get(versions.size() - 1);
        return entity.has("draftVersion") ? (ObjectNode) entity.get("draftVersion") : entity;
    }

    static <T> Iterable<T> iterable(Iterator<T> it) {
        List<T> list = new ArrayList<>();
        it.forEachRemaining(list::add);
        return list;
    }

    static ObjectNode fileFrom(ObjectNode ref) {
        String id = ref.has("id") ? ref.get("id").asText() : ref.path("fileId").asText(null);
        if (id != null) return find("files", id);
        String url = ref.has("url") ? ref.get("url").asText() : ref.path("fileUrl").asText(null);
        String text = ref.has("text") ? ref.get("text").asText() : ref.path("rawText").asText(null);
        String name = ref.has("fileName") ? ref.get("fileName").asText()
                : ref.has("name") ? ref.get("name").asText()
                : url != null ? url.replaceAll("[?#].*$", "").replaceAll("^.*/", "") : "text.txt";
        ObjectNode file = storeFile(name, null, text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length,
                text == null ? "" : text);
        if (url != null) file.put("presignedUrl", url);
        return file;
    }

    static ObjectNode storeFile(String name, String mimeType, long size, String text) {
        String id = newId("files");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String type = Map.of("pdf", "PDF", "txt", "TXT", "md", "TXT", "csv", "CSV", "html", "HTML", "htm", "HTML",
                "xml", "XML", "docx", "DOCX", "xlsx", "EXCEL", "xls", "EXCEL").getOrDefault(ext,
                mimeType != null && mimeType.startsWith("image/") ? "IMG" : ext.toUpperCase(Locale.ROOT));
        ObjectNode file = JSON.createObjectNode().put("object", "file").put("id", id).put("name", name).put("type", type)
                .put("presignedUrl", baseUrl + "/files/" + id);
        file.putObject("contents").put("rawText", text);
        file.putObject("metadata").put("pageCount", text.split("\f", -1).length).put("size", size);
        file.put("createdAt", now()).put("updatedAt", now());
        items("files").put(id, file);
        return file;
    }

    static ObjectNode upload(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) throw new Failure(400, "INVALID_REQUEST", "The upload is not multipart/form-data");
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            if (!headers.matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) continue;
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = headers.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
            String mime = headers.matches("(?is).*content-type:.*") ? headers.replaceAll("(?is).*content-type:\\s*([^\r\n;]*).*", "$1") : null;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            boolean text = mime == null || mime.startsWith("text/") || mime.contains("json") || mime.contains("xml")
                    || name.matches("(?i).*\\.(txt|md|csv|html?|xml|json)$");
            return storeFile(name, mime, bytes.length, text ? new String(bytes, StandardCharsets.UTF_8) : "");
        }
        throw new Failure(400, "INVALID_REQUEST", "The upload has no part named file");
    }

    static JsonNode list(String collection, Map<String, String> query) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode item : items(collection).values()) {
            if (matches(item, query)) found.add(item);
        }
        if (!query.getOrDefault("sortDir", "desc").equalsIgnoreCase("asc")) Collections.reverse(found);
        int start = Integer.parseInt(query.getOrDefault("nextPageToken", "0"));
        int size = Integer.parseInt(query.getOrDefault("maxPageSize", String.valueOf(Integer.MAX_VALUE)));
        int end = (int) Math.min((long) start + size, found.size());
        ObjectNode answer = JSON.createObjectNode().put("success", true);
        ArrayNode page = answer.putArray(plural(collection));
        found.subList(Math.min(start, end), end).forEach(page::add);
        if (wrapped(collection) && collection.contains("/")) answer.set("versions", page);
        if (end < found.size()) answer.put("nextPageToken", String.valueOf(end));
        return answer;
    }

    // A query field filters on the item field of that name, <x>Id on the item's <x>.id, and
    // <x>Contains (fileNameContains: the file's name) on that field holding the text.
    static boolean matches(ObjectNode item, Map<String, String> query) {
        for (Map.Entry<String, String> q : query.entrySet()) {
            String key = q.getKey();
            String want = q.getValue();
            if (LIST_PARAMS.contains(key)) continue;
            if (key.endsWith("Contains")) {
                String field = key.substring(0, key.length() - 8);
                String have = item.has(field) ? item.get(field).asText()
                        : field.startsWith("file") ? item.path("file").path(field.substring(4).toLowerCase(Locale.ROOT)).asText("") : "";
                if (!have.toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT))) return false;
            } else if (item.has(key)) {
                if (!item.get(key).asText().equals(want)) return false;
            } else if (key.endsWith("Id") && item.has(key.substring(0, key.length() - 2))) {
                if (!item.get(key.substring(0, key.length() - 2)).path("id").asText().equals(want)) return false;
            }
        }
        return true;
    }

    static JsonNode batch(String collection, ObjectNode request) {
        JsonNode inputs = request.remove("inputs");
        String batchId = newId("batch_runs");
        int count = 0;
        for (JsonNode input : inputs == null ? JSON.createArrayNode() : inputs) {
            ObjectNode one = request.deepCopy();
            one.setAll((ObjectNode) input);
            create(collection, one.put("batchId", batchId));
            count++;
        }
        ObjectNode batch = JSON.createObjectNode().put("object", "batch_run").put("id", batchId).put("batchId", batchId)
                .put("status", "PROCESSING").put("runCount", count).put("createdAt", now()).put("updatedAt", now());
        items("batch_runs").put(batchId, batch);
        return batch;
    }

    // A run turns PROCESSED with an output built from the text of its file and its config; a batch
    // takes its runs along.
    static ObjectNode complete(String collection, ObjectNode run) {
        String text = fileText(run);
        JsonNode config = run.path("config");
        JsonNode output = null;
        String kind = collection.equals("processor_runs") ? run.path("type").asText() : collection;
        switch (kind) {
            case "parse_runs":
                ObjectNode chunk = JSON.createObjectNode().put("object", "chunk").put("type", "document").put("content", text);
                output = JSON.createObjectNode().set("chunks", JSON.createArrayNode().add(chunk));
                break;
            case "extract_runs":
            case "EXTRACT":
                output = JSON.createObjectNode().set("value", fieldValues(config, text));
                ((ObjectNode) output).putObject("metadata");
                break;
            case "classify_runs":
            case "CLASSIFY":
                output = classify(config.path("classifications"), text);
                break;
            case "split_runs":
            case "SPLITTER":
                output = split(config.path("splitClassifications"), text, run.path("file").path("id").asText());
                break;
            case "edit_runs":
                ObjectNode source = findOrNull("files", run.path("file").path("id").asText(null));
                ObjectNode edited = storeFile("edited_" + (source == null ? "file" : source.get("name").asText()),
                        null, text.getBytes(StandardCharsets.UTF_8).length, text);
                ObjectNode editOutput = JSON.createObjectNode();
                editOutput.putObject("editedFile").put("id", edited.get("id").asText())
                        .put("presignedUrl", edited.get("presignedUrl").asText());
                editOutput.set("filledValues", fieldValues(config, text));
                output = editOutput;
                break;
            case "form_detection_runs":
                output = JSON.createObjectNode().set("schema", config.has("inputSchema") ? config.get("inputSchema") : formSchema(text));
                break;
            default:
                break;
        }
        if (output != null) run.set("output", output);
        if (collection.startsWith("batch_")) {
            for (Map.Entry<String, Map<String, ObjectNode>> c : new ArrayList<>(STORE.entrySet())) {
                for (ObjectNode r : new ArrayList<>(c.getValue().values())) {
                    if (r != run && r.path("batchId").equals(run.get("id")) && r.path("status").asText().equals("PROCESSING")) {
                        complete(c.getKey(), r);
                    }
                }
            }
        }
        run.put("status", "PROCESSED").put("updatedAt", now());
        return run;
    }

    static String fileText(ObjectNode run) {
        ObjectNode file = findOrNull("files", run.path("file").path("id").asText(null));
        return file == null ? "" : file.path("contents").path("rawText").asText("");
    }

    // The fields a config names (its JSON schema's properties, or its fields list) with the value
    // written after "<field>:" on a line of the text, or null.
    static ObjectNode fieldValues(JsonNode config, String text) {
        ObjectNode values = JSON.createObjectNode();
        List<String> names = new ArrayList<>();
        config.path("schema").path("properties").fieldNames().forEachRemaining(names::add);
        config.path("fields").forEach(f -> names.add(f.path("id").asText(f.path("name").asText())));
        for (String name : names) {
            String found = valueAfterLabel(text, name);
            String type = config.path("schema").path("properties").path(name).path("type").asText("");
            if (found != null && type.equals("number") && found.matches("-?[0-9]+(\\.[0-9]+)?")) {
                values.put(name, Double.parseDouble(found));
            } else {
                values.put(name, found);
            }
        }
        return values;
    }

    static String valueAfterLabel(String text, String name) {
        String wanted = normalize(name);
        for (String line : text.split("\\R")) {
            int colon = line.indexOf(':');
            if (colon > 0 && normalize(line.substring(0, colon)).equals(wanted)) return line.substring(colon + 1).trim();
        }
        return null;
    }

    static String normalize(String label) {
        return label.replaceAll("([a-z])([A-Z])", "$1 $2").replaceAll("[_\\-\\s]+", " ").trim().toLowerCase(Locale.ROOT);
    }

    // The class whose type the text names first; with none named, the first class at confidence 0.
    static ObjectNode classify(JsonNode classes, String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        JsonNode chosen = classes.path(0);
        int first = Integer.MAX_VALUE;
        for (JsonNode c : classes) {
            String type = c.path("type").asText().toLowerCase(Locale.ROOT);
            int at = type.isEmpty() ? -1 : lower.indexOf(type);
            if (at >= 0 && at < first) {
                chosen = c;
                first = at;
            }
        }
        ObjectNode output = JSON.createObjectNode().put("id", chosen.path("id").asText(""))
                .put("type", chosen.path("type").asText("")).put("confidence", first == Integer.MAX_VALUE ? 0.0 : 1.0);
        output.putArray("insights");
        return output;
    }

    // Pages are the text's form-feed parts; neighbouring pages of the same class make one split.
    static ObjectNode split(JsonNode classes, String text, String fileId) {
        ArrayNode splits = JSON.createArrayNode();
        String[] pages = text.split("\f", -1);
        for (int page = 1; page <= pages.length; page++) {
            ObjectNode c = classify(classes, pages[page - 1]);
            ObjectNode last = splits.size() == 0 ? null : (ObjectNode) splits.get(splits.size() - 1);
            if (last != null && last.get("classificationId").asText().equals(c.get("id").asText())) {
                last.put("endPage", page);
                continue;
            }
            String splitId = "split_" + (splits.size() + 1);
            splits.addObject().put("id", splitId).put("type", c.get("type").asText())
                    .put("classificationId", c.get("id").asText()).put("identifier", "").put("observation", "")
                    .put("name", c.get("type").asText()).put("startPage", page).put("endPage", page).put("fileId", fileId);
        }
        ObjectNode output = JSON.createObjectNode();
        output.set("splits", splits);
        return output;
    }

    // Every "<label>:" line of the text becomes a string field of the form's schema.
    static ObjectNode formSchema(String text) {
        ObjectNode schema = JSON.createObjectNode().put("type", "object");
        ObjectNode properties = schema.putObject("properties");
        for (String line : text.split("\\R")) {
            int colon = line.indexOf(':');
            if (colon > 0) properties.putObject(line.substring(0, colon).trim()).put("type", "string");
        }
        return schema;
    }
}
