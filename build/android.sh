#!/usr/bin/env bash
# Lays out target/android for the Maven build: the library AARs' classes in one jar, their resources
# merged with src/main/res by Debian's aapt into R classes and a packaged resource file for Robolectric,
# the Kotlin compiler plugins, and the source tree that Maven compiles (src/main/java and stubs/*/src,
# less the files named in build/out-of-build.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
OUT=$ROOT/target/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT"

if [ ! -f "$OUT/kotlin-plugins/kotlin-parcelize-compiler.jar" ]; then
  mvn -q -B -f build/kotlin-plugins/pom.xml package -Dout="$OUT/kotlin-plugins"
fi
rm -rf "$OUT/aars"
mvn -q -B dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory="$OUT/aars"

# Libraries built on the old support library, rewritten to AndroidX before they are unpacked.
JETIFY=(core-0.9.6.0.aar library-1.4.2.aar android-crop-1.0.1.aar android-priority-jobqueue-2.0.1.aar)
if [ ! -f "$OUT/jetifier/jetifier-processor-1.0.0-beta10.jar" ]; then
  mvn -q -B -f build/jetifier/pom.xml dependency:copy-dependencies -DoutputDirectory="$OUT/jetifier"
fi
JETIFY_ARGS=()
for a in "${JETIFY[@]}"; do [ -f "$OUT/aars/$a" ] && JETIFY_ARGS+=("$OUT/aars/$a"); done
if [ ${#JETIFY_ARGS[@]} -gt 0 ]; then
  java -cp "$(ls "$OUT"/jetifier/*.jar | tr '\n' ':')" build/Jetify.java "${JETIFY_ARGS[@]}"
fi

python3 build/android_libs.py "$OUT"

# Resources: the app's first (aapt takes the first match), then each library's.
rm -rf "$OUT/src" "$OUT/gen" && mkdir -p "$OUT/src" "$OUT/gen" "$OUT/test-config/com/android/tools"
LIB_RES=()
for d in "$OUT"/aar/*/res; do [ -n "$(ls -A "$d")" ] && LIB_RES+=(-S "$d"); done
# aapt v1 knows no navigation resource type: the graphs go in as xml resources of a staged copy,
# and each generated R class then gets a navigation class with their ids (NavInflater reads either).
APP_RES=$OUT/app-res
rm -rf "$APP_RES" && cp -r src/main/res "$APP_RES"
NAV_GRAPHS=""
if [ -d "$APP_RES/navigation" ]; then
  mkdir -p "$APP_RES/xml"
  for f in "$APP_RES"/navigation/*.xml; do NAV_GRAPHS="$NAV_GRAPHS $(basename "$f" .xml)"; mv "$f" "$APP_RES/xml/"; done
  rmdir "$APP_RES/navigation"
  { grep -rl '@navigation/' "$APP_RES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$APP_RES" "${LIB_RES[@]}" -I "$FRAMEWORK" \
  --extra-packages com.zenviria.sdk.core:com.zenviria.sdk.common:com.zenviria.sdk.utils:com.zenviria.sdk.map:com.zenviria.sdk.collect:com.zenviria.sdk.delivery:com.zenviria.sdk.self_service:com.zenviria.sdk.services \
  -J "$OUT/gen" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
python3 build/android_libs.py "$OUT" --r-classes
python3 - "$OUT/gen" $NAV_GRAPHS <<'PY'
import os, re, sys
gen, graphs = sys.argv[1], sys.argv[2:]
for dp, _, files in os.walk(gen):
    if 'R.java' not in files or not graphs:
        continue
    path = os.path.join(dp, 'R.java')
    src = open(path).read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S)
    if not xml:
        continue
    fields = [l for l in xml.group(1).splitlines() if re.search(r'int (%s)=' % '|'.join(graphs), l)]
    nav = '    public static final class navigation {\n' + '\n'.join(fields) + '\n    }\n'
    open(path, 'w').write(src[:src.rindex('}')] + nav + '}\n')
PY

# The sources that compile: src/main/java and the stand-ins, less the out-of-build list.
python3 - "$ROOT" "$OUT" <<'PY'
import os, shutil, sys
root, out = sys.argv[1], sys.argv[2]
skip = set()
for line in open(os.path.join(root, 'build/out-of-build.txt')):
    line = line.split('#')[0].strip()
    if line:
        skip.add(line)
stubs = os.path.join(root, 'stubs')
dirs = ['src/main/java'] + sorted('stubs/%s/src' % d for d in (os.listdir(stubs) if os.path.isdir(stubs) else [])
                                  if os.path.isdir(os.path.join(stubs, d, 'src')))
for base in dirs:
    for dp, _, files in os.walk(os.path.join(root, base)):
        for f in files:
            path = os.path.relpath(os.path.join(dp, f), root)
            if path in skip:
                continue
            dest = os.path.join(out, 'src', os.path.relpath(os.path.join(dp, f), os.path.join(root, base)))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy(os.path.join(dp, f), dest)
PY
cp -r "$OUT/gen/." "$OUT/src/"

cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.zenviria
PROPS
