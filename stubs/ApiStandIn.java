/*
 * A plain stand-in for the hosted document-processing API, so that the library's own code can run
 * end to end on this machine. It is not that API and holds no document AI: it keeps everything in
 * memory, serves every path of the library's path rule with one generic rule, and builds a run's
 * output plainly from the run's own input (the text of its file, the fields and classes named in its
 * config). Java, one source file, with the JDK's com.sun.net.httpserver and the library's Jackson.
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

    // The older API (and workflow create) answers in wrapper objects: {success, <camelCase singular>: ...}.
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
        byte[] answer;
        try {
            List<String> seg = new ArrayList<>();
            for (String s : exchange.getRequestURI().getPath().split("/")) {
                if (!s.isEmpty()) seg.add(s);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (STORE) {
                if (seg.size() == 3 && seg.get(0).equals("files") && seg.get(2).equals("content")) {
                    // A file's presigned URL: its stored text, no token needed.
                    answer = find("files", seg.get(1)).path("contents").path("rawText").asText().getBytes(StandardCharsets.UTF_8);
                } else if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
                    // Any non-empty token after "Bearer " is accepted without being checked
                    // against an account, whereas the hosted API rejects tokens it did not issue.
                    throw new Failure(401, "UNAUTHORIZED", "A Bearer Authorization header is required");
                } else {
                    answer = JSON.writeValueAsBytes(route(exchange, seg, body));
                }
            }
        } catch (Failure f) {
            status = f.status;
            answer = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = error("INTERNAL_ERROR", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static byte[] error(String code, String message) throws IOException {
        return JSON.writeValueAsBytes(JSON.createObjectNode().put("code", code).put("message", message));
    }

    static JsonNode route(HttpExchange exchange, List<String> seg, byte[] body) {
        String method = exchange.getRequestMethod();
        int n = seg.size();
        if (n == 0) throw new Failure(404, "NOT_FOUND", "No resource at /");
        String top = seg.get(0);
        if (n == 1 && method.equals("POST") && DIRECT.containsKey(top)) {
            return complete(DIRECT.get(top), create(DIRECT.get(top), json(body)));
        }
        if (n == 2 && method.equals("POST") && seg.get(1).equals("upload")) {
            return upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }
        if (n == 2 && method.equals("POST") && seg.get(1).equals("batch")) {
            return batch(top, json(body));
        }
        if (n == 3 && method.equals("POST") && seg.get(2).equals("cancel")) {
            return wrap(top, find(top, seg.get(1)).put("status", "CANCELLED").put("updatedAt", now()));
        }
        if (n >= 3) find(top, seg.get(1));
        String collection = n >= 3 ? top + "/" + seg.get(1) + "/" + seg.get(2) : top;
        String id = n == 2 || n == 4 ? seg.get(n - 1) : null;
        if (id == null && method.equals("GET")) return list(collection, query(exchange.getRequestURI().getRawQuery()));
        if (id == null && method.equals("POST")) {
            ObjectNode request = json(body);
            if (!request.path("items").isArray()) return wrap(collection, create(collection, request));
            // Items created together: {items: [...]} -> {<camelCase plural>: [...]}.
            ObjectNode answer = JSON.createObjectNode();
            ArrayNode created = answer.putArray(plural(collection));
            for (JsonNode item : request.get("items")) created.add(create(collection, (ObjectNode) item));
            return answer;
        }
        if (id == null) throw new Failure(404, "NOT_FOUND", method + " is not served on " + collection);
        ObjectNode item = n == 4 && seg.get(2).equals("versions") ? pickVersion(top, find(top, seg.get(1)), id) : find(collection, id);
        switch (method) {
            case "GET":
                // A run here finishes only when it is read, or at creation when sync is set, so
                // the first poll already sees PROCESSED. The hosted service instead processes runs
                // in the background.
                if (item.path("status").asText().equals("PROCESSING")) complete(collection, item);
                return wrap(collection, item);
            case "POST":
                ObjectNode changes = json(body);
                item.setAll(changes);
                item.put("updatedAt", now());
                if (changes.has("config") && item.has("draftVersion")) {
                    ((ObjectNode) item.get("draftVersion")).set("config", changes.get("config"));
                }
                return wrap(collection, item);
            case "DELETE":
                items(collection).remove(id);
                return JSON.createObjectNode().put("success", true).put(camel(singular(collection)) + "Id", id)
                        .put("message", singular(collection).replace('_', ' ') + " deleted");
            default:
                throw new Failure(404, "NOT_FOUND", method + " is not served on " + collection);
        }
    }

    static ObjectNode json(byte[] body) {
        if (body.length == 0) return JSON.createObjectNode();
        try {
            JsonNode node = JSON.readTree(body);
            if (node instanceof ObjectNode) return (ObjectNode) node;
        } catch (IOException e) {
            // answered below
        }
        throw new Failure(400, "INVALID_REQUEST", "The request body is not a JSON object");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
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

    // "extract_runs" -> "extract_run", "extractors/x/versions" -> "extractor_version".
    static String singular(String collection) {
        String[] parts = collection.split("/");
        String last = parts[parts.length - 1].replaceAll("s$", "");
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

    static ObjectNode create(String collection, ObjectNode item) {
        resolveReferences(item);
        String id = singular(collection) + "_" + (++counter);
        item.put("object", singular(collection)).put("id", id).put("createdAt", now()).put("updatedAt", now());
        String[] parts = collection.split("/");
        if (parts.length == 3) {
            ObjectNode parent = find(parts[0], parts[1]);
            item.put(camel(singular(parts[0])) + "Id", parts[1]);
            if (parts[2].equals("versions")) {
                item.put("version", nextVersion(collection, item.path("releaseType").asText()));
                if (!item.has("config")) item.set("config", parent.get("draftVersion").get("config"));
            }
        }
        if (collection.endsWith("_runs")) {
            item.put("status", "PROCESSING").put("dashboardUrl", baseUrl + "/" + collection + "/" + id)
                    .put("url", baseUrl + "/" + collection + "/" + id);
            if (!item.has("metadata")) item.putObject("metadata");
            if (!item.has("config")) item.putObject("config");
        }
        if (VERSIONED.contains(collection)) {
            ObjectNode draft = item.putObject("draftVersion").put("object", singular(collection) + "_version")
                    .put("id", id + "_draft").put("version", "draft").put(camel(singular(collection)) + "Id", id)
                    .put("createdAt", now());
            draft.set("config", item.has("config") ? item.get("config") : JSON.createObjectNode());
        }
        if (collection.equals("webhook_endpoints")) item.put("signingSecret", "whsec_" + id);
        items(collection).put(id, item);
        if (item.path("sync").asBoolean()) complete(collection, item);
        return item;
    }

    // "1.0" for the first version; a MAJOR release counts up the first number, others the second.
    static String nextVersion(String collection, String releaseType) {
        int major = 0, minor = 0;
        for (ObjectNode v : items(collection).values()) {
            String[] nums = v.get("version").asText().split("\\.");
            major = Integer.parseInt(nums[0]);
            minor = Integer.parseInt(nums[1]);
        }
        return major == 0 || releaseType.equalsIgnoreCase("major") ? (major + 1) + ".0" : major + "." + (minor + 1);
    }

    // A request names its file by {id}, {url} or {text} (or fileId / fileUrl / fileName / rawText);
    // the item keeps the file's summary. A reference to a stored entity ({id, version}, or the older
    // processorId + version) brings the entity's summary and the config of the version it names.
    static void resolveReferences(ObjectNode item) {
        ObjectNode file = item.get("file") instanceof ObjectNode ? fileFrom((ObjectNode) item.get("file"))
                : item.has("fileId") || item.has("rawText") ? fileFrom(item) : null;
        if (file != null) {
            ObjectNode summary = file.deepCopy();
            summary.remove("contents");
            item.set("file", summary);
            item.putArray("files").add(summary);
        }
        // An evaluation set's entityId is an extractor, classifier or splitter id, which starts with its kind.
        ObjectNode evaluated = item.has("entityId")
                ? items(item.get("entityId").asText().replaceAll("_\\d+$", "") + "s").get(item.get("entityId").asText()) : null;
        if (evaluated != null) item.set("entity", evaluated.deepCopy().remove(List.of("draftVersion", "config")));
        List<String> fields = new ArrayList<>();
        item.fieldNames().forEachRemaining(fields::add);
        for (String field : fields) {
            JsonNode value = item.get(field);
            String collection = field.replaceAll("Id$", "") + "s";
            ObjectNode entity = VERSIONED.contains(collection) ? items(collection).get(value.path("id").asText(value.asText())) : null;
            if (entity == null) continue;
            JsonNode wanted = value.isObject() ? value.path("version") : item.path("version");
            ObjectNode version = pickVersion(collection, entity, wanted.asText("draft"));
            ObjectNode config = version.get("config").deepCopy();
            if (value.get("overrideConfig") instanceof ObjectNode) config.setAll((ObjectNode) value.get("overrideConfig"));
            if (!item.has("config")) item.set("config", config);
            if (value.isObject()) {
                item.set(field, entity.deepCopy().remove(List.of("draftVersion", "config")));
                item.set(field + "Version", version.deepCopy().remove(List.of("config", "steps")));
            } else {
                String name = field.replaceAll("Id$", "");
                item.put(name + "Name", entity.get("name").asText()).put(name + "VersionId", version.get("id").asText());
                item.set("type", entity.get("type"));
            }
        }
    }

    // A version by id or number ("1.0"); "draft" is the entity's draft version.
    static ObjectNode pickVersion(String collection, ObjectNode entity, String wanted) {
        String id = entity.get("id").asText();
        for (ObjectNode v : items(collection + "/" + id + "/versions").values()) {
            if (v.get("version").asText().equals(wanted) || v.get("id").asText().equals(wanted)) return v;
        }
        if (wanted.equals("draft")) return (ObjectNode) entity.get("draftVersion");
        throw new Failure(404, "NOT_FOUND", "No version " + wanted + " of " + id);
    }

    static ObjectNode fileFrom(ObjectNode ref) {
        String id = ref.path("id").asText(ref.path("fileId").asText(null));
        if (id != null) return find("files", id);
        String url = ref.path("url").asText(ref.path("fileUrl").asText(null));
        String text = ref.path("text").asText(ref.path("rawText").asText(""));
        String name = ref.path("fileName").asText(url != null ? url.replaceAll("[?#].*$", "").replaceAll("^.*/", "") : "text.txt");
        return storeFile(name, text.getBytes(StandardCharsets.UTF_8).length, text);
    }

    static ObjectNode storeFile(String name, long size, String text) {
        String id = "file_" + (++counter);
        ObjectNode file = JSON.createObjectNode().put("object", "file").put("id", id).put("name", name)
                .put("type", name.replaceAll("^.*\\.", "").toUpperCase(Locale.ROOT))
                .put("presignedUrl", baseUrl + "/files/" + id + "/content");
        file.putObject("contents").put("rawText", text);
        file.putObject("metadata").put("pageCount", text.split("\f", -1).length).put("size", size);
        file.put("createdAt", now()).put("updatedAt", now());
        items("files").put(id, file);
        return file;
    }

    // The multipart part named "file": its file name, size and text.
    static ObjectNode upload(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) throw new Failure(400, "INVALID_REQUEST", "The upload is not multipart/form-data");
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? "" : part.substring(0, split);
            if (!headers.matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) continue;
            byte[] bytes = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = headers.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
            return storeFile(name, bytes.length, new String(bytes, StandardCharsets.UTF_8));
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
        int end = (int) Math.min((long) start + Integer.parseInt(query.getOrDefault("maxPageSize", "1000")), found.size());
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
            String want = q.getValue().toLowerCase(Locale.ROOT);
            if (LIST_PARAMS.contains(key)) continue;
            boolean contains = key.endsWith("Contains");
            String field = contains ? key.substring(0, key.length() - 8) : key;
            JsonNode have = item.has(field) ? item.get(field)
                    : field.equals("fileName") ? item.path("file").path("name")
                    : item.path(field.replaceAll("Id$", "")).path("id");
            String text = have.isValueNode() ? have.asText().toLowerCase(Locale.ROOT) : null;
            if (text == null || (contains ? !text.contains(want) : !text.equals(want))) return false;
        }
        return true;
    }

    // One run per input (the request's other fields apply to each), and the batch that holds them.
    static JsonNode batch(String collection, ObjectNode request) {
        JsonNode inputs = request.remove("inputs");
        String batchId = "batch_run_" + (++counter);
        for (JsonNode input : inputs == null ? JSON.createArrayNode() : inputs) {
            ObjectNode one = request.deepCopy();
            one.setAll((ObjectNode) input);
            create(collection, one.put("batchId", batchId));
        }
        ObjectNode batch = JSON.createObjectNode().put("object", "batch_run").put("id", batchId).put("batchId", batchId)
                .put("status", "PROCESSING").put("runCount", inputs == null ? 0 : inputs.size()).put("createdAt", now());
        items("batch_runs").put(batchId, batch);
        return batch;
    }

    // A run turns PROCESSED with an output built from the text of its file and its config; a batch
    // takes its runs along.
    static ObjectNode complete(String collection, ObjectNode run) {
        String text = fileText(run);
        JsonNode config = run.path("config");
        String kind = collection.equals("processor_runs") ? run.path("type").asText() : collection;
        switch (kind) {
            case "parse_runs":
                run.putObject("output").putArray("chunks").addObject().put("object", "chunk").put("type", "document").put("content", text);
                break;
            case "extract_runs":
            case "EXTRACT":
                run.putObject("output").set("value", fieldValues(config, text));
                break;
            case "classify_runs":
            case "CLASSIFY":
                run.set("output", classify(config.path("classifications"), text));
                break;
            case "split_runs":
            case "SPLITTER":
                run.set("output", split(config.path("splitClassifications"), text, run.path("file").path("id").asText()));
                break;
            case "edit_runs":
                ObjectNode edited = storeFile("edited_" + run.path("file").path("name").asText("file"),
                        text.getBytes(StandardCharsets.UTF_8).length, text);
                ObjectNode output = run.putObject("output");
                output.putObject("editedFile").put("id", edited.get("id").asText()).put("presignedUrl", edited.get("presignedUrl").asText());
                output.set("filledValues", fieldValues(config, text));
                break;
            case "form_detection_runs":
                run.putObject("output").set("schema", config.has("inputSchema") ? config.get("inputSchema") : formSchema(text));
                break;
            default:
                break;
        }
        run.put("status", "PROCESSED").put("updatedAt", now());
        if (collection.startsWith("batch_")) {
            for (Map.Entry<String, Map<String, ObjectNode>> c : new ArrayList<>(STORE.entrySet())) {
                for (ObjectNode r : c.getValue().values()) {
                    if (r.path("batchId").equals(run.get("id")) && r.path("status").asText().equals("PROCESSING")) complete(c.getKey(), r);
                }
            }
        }
        return run;
    }

    static String fileText(ObjectNode run) {
        ObjectNode file = items("files").get(run.path("file").path("id").asText());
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
        for (String line : text.split("\\R")) {
            int colon = line.indexOf(':');
            if (colon > 0 && normalize(line.substring(0, colon)).equals(normalize(name))) return line.substring(colon + 1).trim();
        }
        return null;
    }

    // "invoiceNumber", "invoice_number" and "Invoice Number" all read "invoice number".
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
        ObjectNode output = JSON.createObjectNode();
        ArrayNode splits = output.putArray("splits");
        String[] pages = text.split("\f", -1);
        for (int page = 1; page <= pages.length; page++) {
            ObjectNode c = classify(classes, pages[page - 1]);
            JsonNode last = splits.path(splits.size() - 1);
            if (last.path("classificationId").equals(c.get("id"))) {
                ((ObjectNode) last).put("endPage", page);
                continue;
            }
            splits.addObject().put("id", "split_" + (splits.size() + 1)).put("type", c.get("type").asText())
                    .put("classificationId", c.get("id").asText()).put("identifier", "").put("observation", "")
                    .put("startPage", page).put("endPage", page).put("fileId", fileId);
        }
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
