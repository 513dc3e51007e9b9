#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources). Turns the AAR / apklib files that
# maven-dependency-plugin copied into target/deps/{main,test,apklib} into something javac,
# aapt and Robolectric can use, then runs aapt to write R.java + target/resources.ap_.
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK_RES="$3"
DEPS="$TARGET/deps"
EXPL="$TARGET/exploded"            # one dir per AAR / apklib
CLASSES="$TARGET/classes"          # main AAR classes go here (on compile + test class path)
TEST_AAR_CLASSES="$TARGET/aar-test-classes"   # test-only AAR classes (surefire additionalClasspathElement)
APKLIB_SRC="$TARGET/generated-sources/apklib" # apklib java sources (build-helper source root)
RGEN="$TARGET/generated-sources/r"
rm -rf "$EXPL" "$TEST_AAR_CLASSES" "$APKLIB_SRC" "$RGEN"
mkdir -p "$EXPL" "$CLASSES" "$TEST_AAR_CLASSES" "$APKLIB_SRC" "$RGEN"

RES_ARGS=(); PKGS=()
pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | sed 's/package="\(.*\)"/\1/'; }

explode() { # $1 archive, $2 dest
  mkdir -p "$2"; unzip -q -o "$1" -d "$2"
}

shopt -s nullglob
for aar in "$DEPS"/main/*.aar; do
  d="$EXPL/$(basename "$aar" .aar)"; explode "$aar" "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$CLASSES"; fi
  for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d "$CLASSES"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res"); PKGS+=("$(pkg_of "$d/AndroidManifest.xml")")
  fi
done
for aar in "$DEPS"/test/*.aar; do
  [ -f "$DEPS/main/$(basename "$aar")" ] && continue
  d="$EXPL/test-$(basename "$aar" .aar)"; explode "$aar" "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$TEST_AAR_CLASSES"; fi
done
for apklib in "$DEPS"/apklib/*.apklib; do
  d="$EXPL/$(basename "$apklib" .apklib)"; explode "$apklib" "$d"
  if [ -d "$d/src" ]; then cp -r "$d/src/." "$APKLIB_SRC/"; fi
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); PKGS+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done

rm -rf "$CLASSES/META-INF" "$TEST_AAR_CLASSES/META-INF"   # AAR jar manifests are not wanted
EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

# App res first (highest priority), libraries after; --auto-add-overlay lets libraries add new resources.
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$RGEN" "${EXTRA[@]}" \
  -F "$TARGET/resources.ap_"
n() { local a=("$@"); echo ${#a[@]}; }
echo "android-prepare: $(n "$DEPS"/main/*.aar) main AARs, $(n "$DEPS"/test/*.aar) test AARs, $(n "$DEPS"/apklib/*.apklib) apklibs; extra R packages: ${PKGS[*]:-none}"
