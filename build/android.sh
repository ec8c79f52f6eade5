#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: unpack the AARs (jetifying the ones built on the
# old support library), put their classes on the class path, and make R for the app and every library
# with Debian's aapt. Called by maven-antrun-plugin: android.sh <target dir> <jetifier classpath> <framework-res.apk>
set -euo pipefail
target=$1; jcp=$2; framework=$3
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars; work=$target/aar
mkdir -p "$work" "$target/classes" "$target/test-classes"
# Libraries still on android.support.*
jetify='dagger-android-support|materialedittext\.library|material-dialogs\.core|materialprogressbar\.library|android-priority-jobqueue|com\.evernote\.android-job'

stamp=$work/.unpacked
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  rm -rf "$work"; mkdir -p "$work/jet"
  args=()
  for f in "$aars"/*.aar; do
    n=$(basename "$f" .aar)
    if [[ $n =~ $jetify ]]; then args+=("$f" "$work/jet/$n.aar"); fi
  done
  java -cp "$jcp" "$base/build/Jetify.java" "${args[@]}"
  for f in "$aars"/*.aar; do
    n=$(basename "$f" .aar); src=$f
    [ -f "$work/jet/$n.aar" ] && src=$work/jet/$n.aar
    mkdir -p "$work/$n"; unzip -qo "$src" -d "$work/$n"
    dest=$target/classes
    [[ $n == androidx.test.* ]] && dest=$target/test-classes
    for j in "$work/$n/classes.jar" "$work/$n"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
    # Debian's aapt (v1) can't read three newer forms in library resources
    if [ -d "$work/$n/res" ]; then
      find "$work/$n/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
    fi
  done
  touch "$stamp"
fi

# Every id a library uses, declared once, given last (aapt v1 rejects @id/x before its @+id/x)
ids=$work/ids-res/values; mkdir -p "$ids"
{ echo '<resources>'
  { grep -rhoE "@\+id/[A-Za-z0-9_]+" "$work"/*/res "$base/src/main/res" 2>/dev/null || true; } | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/ids.xml"

resargs=(); pkgs=()
[ -d "$base/src/main/res" ] && resargs+=(-S "$base/src/main/res")
for d in "$work"/*/; do
  n=$(basename "$d")
  [[ $n == androidx.test.* ]] && continue
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
resargs+=(-S "$work/ids-res")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  "${resargs[@]}" "${assets[@]}" -I "$framework" -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"

cfg=$target/test-classes/com/android/tools; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.fenvelia.brewsurvey
PROPS
